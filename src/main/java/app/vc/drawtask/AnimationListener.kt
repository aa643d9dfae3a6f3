/*
 * Callback invoked once an animation drawn by the meeting completes.
 */
package app.vc.drawtask

/** Told when a drawn animation has finished. */
interface AnimationListener {
    fun onFinish()
}
