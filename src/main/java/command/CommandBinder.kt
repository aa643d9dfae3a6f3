/*
 * A process-wide listener list; bind and notifyMoved both fan out to every listener, passing the
 * command and the token.
 */
package command

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells the screens that show folders and wiki trees that a command changed one: [bind] after a
 * node left its folder, [notifyMoved] after a node moved under the given parent.
 */
object CommandBinder {
    fun interface Listener {
        fun onChanged(command: Command2, token: String)
    }

    /**
     * The list is copy-on-write, so listeners may add or remove themselves while a notification is
     * iterating.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    @JvmStatic
    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun bind(command: Command2, token: String?) {
        // A null token is sent as an empty string.
        listeners.forEach { it.onChanged(command, token ?: "") }
    }

    @JvmStatic
    fun notifyMoved(command: Command2, token: String?) = bind(command, token)
}
