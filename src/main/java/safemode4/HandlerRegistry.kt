/*
 * Holds one instance of each handler, keyed by its name(), so findHandler maps an action name to
 * its handler or to null.
 */
package safemode4

object HandlerRegistry {
    private val handlers: MutableMap<String, SafeModeHandler> = mutableMapOf()

    init {
        DeleteSpecialFileHandler().let {
            handlers[it.name()] = it
        }
        NotifyBizHandler().let {
            handlers[it.name()] = it
        }
    }

    fun findHandler(action: String): SafeModeHandler? {
        return handlers[action]
    }
}
