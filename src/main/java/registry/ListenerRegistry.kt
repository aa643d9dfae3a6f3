/*
 * Global slot: setListener overwrites any prior listener; volatile makes writes visible across
 * threads.
 */
package registry

// Holds the registered ConfigListener
object ListenerRegistry {
    @Volatile
    private var listener: ConfigListener? = null

    fun setListener(listener: ConfigListener) {
        this.listener = listener
    }
}
