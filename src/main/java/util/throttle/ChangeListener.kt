/*
 * Listener for a thumbnail change flag and an integer avatar value.
 */
package util.throttle

interface ChangeListener {
  fun onChanged(thumbnailChanged : Boolean , avatarChanged : Int)
}
