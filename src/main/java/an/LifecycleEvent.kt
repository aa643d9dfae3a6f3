package an

/**
 * A change of the app's state ([foreground] or not) with this process's memory measured at it:
 * proportional set sizes in KB, in all and of the Java and native heaps.
 */
class LifecycleEvent(
    @JvmField val foreground: Boolean,
    @JvmField val totalPss: Int,
    @JvmField val javaPss: Int,
    @JvmField val nativePss: Int,
)
