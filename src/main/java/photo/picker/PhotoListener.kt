/*
 * Callback for a change to one photo item, which may be null.
 */
package photo.picker

interface PhotoListener {
  fun onPhotoChanged(photo: PhotoItem2?)
}
