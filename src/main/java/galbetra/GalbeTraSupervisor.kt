package galbetra

import java.util.concurrent.ConcurrentHashMap

/**
 * The privacy supervisor's registry of delegates: the code that handles one kind of sensitive API
 * call registers under its key, and the call's proxy looks it up on each call.
 */
object GalbeTraSupervisor {
    private val entries = ConcurrentHashMap<String, Any>()

    @JvmStatic
    val instance: GalbeTraSupervisor
        get() = this

    @JvmStatic
    fun getEntry(key: String): Any? = entries[key]

    /** Registers [entry] under [key], replacing the one there. */
    @JvmStatic
    fun register(key: String, entry: Any) {
        entries[key] = entry
    }

    @JvmStatic
    fun unregister(key: String) {
        entries.remove(key)
    }
}
