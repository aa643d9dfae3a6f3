/*
 * Keeps a weak, synchronized map from each list cell to its fragment's Host. Every find looks the
 * cell up and delegates to that host, and answers null for a cell that was never bound.
 */
package message.list

import java.util.Collections
import java.util.WeakHashMap

/**
 * Finds, from a cell of a message list, what the list's fragment holds: its plugins (the chat's
 * params), its components (the list's state, the conversation) and its adapter. The list binds
 * each cell it makes to its fragment's [Host] ([bind]); a cell not bound finds nothing.
 */
object RecyclerFragmentUtils {
    /** What a message list's fragment offers its cells. */
    interface Host {
        fun <T> getPlugin(clazz: Class<T>): T?

        fun <T> getComponent(clazz: Class<T>): T?

        fun getAdapter(): Any?
    }

    /**
     * Weak keys let a cell be collected without unbinding; binding a cell again replaces its host.
     */
    private val hosts: MutableMap<Any, Host> = Collections.synchronizedMap(WeakHashMap())

    @JvmStatic
    fun bind(cell: Any, host: Host) {
        hosts[cell] = host
    }

    @JvmStatic
    fun <T> findFragmentPlugin(cell: Any, clazz: Class<T>): T? = hosts[cell]?.getPlugin(clazz)

    @JvmStatic
    fun <T> findFragmentComponent(cell: Any, clazz: Class<T>): T? = hosts[cell]?.getComponent(clazz)

    /** The list's adapter, as the type the caller asks for. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> findAdapter(cell: Any): T? = hosts[cell]?.getAdapter() as T?
}
