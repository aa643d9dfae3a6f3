/*
 * Each of the three functions builds a new Symbol from the name passed in and does nothing else,
 * so every call gives a fresh instance.
 */
package app.accessibility3

import com.ss.vc.base.platform.Symbol

/** Makes the named symbols (tokens) that the meeting modules tag their tasks and logs with. */
object PlatformTokenFactory {

    @JvmStatic
    fun create(name: String): Symbol = Symbol(name)

    @JvmStatic
    fun createSymbol(name: String): Symbol = Symbol(name)

    @JvmStatic
    fun createLoggerForIndep(name: String): Symbol = Symbol(name)
}
