package chameleonbase

import com.ss.android.lark.chameleon.JsbHandler

/**
 * A module that gives the Chameleon container's pages bridge APIs: a container registers each
 * handler the module names, by its API name.
 */
abstract class ChameleonBaseListener {
    /** The module's bridge API handlers; none by default. */
    open fun getApiHandlers(): MutableList<JsbHandler<*>> = mutableListOf()
}
