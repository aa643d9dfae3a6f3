/*
 * A fun interface, so a lambda makes an instance, and NONE is one shared instance.
 */
package swipe

/** What a swiped row does once the swipe is let go: [perform] runs it; [NONE] does nothing. */
fun interface SwipeAction2 {
    fun perform()

    companion object {
        @JvmField
        val NONE = SwipeAction2 {}
    }
}
