/*
 * Callbacks for item state and selection changes, flagging checkbox-initiated ones.
 */
package photo.picker

interface PhotoStateListener {
    fun onStateChanged(photo: PhotoItem2?, isPreview: Boolean, isClickCheckBox: Boolean)
    fun onSelectionChanged(photo: PhotoItem2?, isClickCheckBox: Boolean)
}
