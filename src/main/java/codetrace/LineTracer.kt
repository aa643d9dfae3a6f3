/*
 * Forwards a module, class and line to ModuleLogger.trace, callable statically from Java.
 */
package codetrace

import app.report7.ModuleLogger

/** Records which line of a module's class ran (the module path, the class and the line), as [ModuleLogger] does. */
object LineTracer {
    @JvmStatic
    fun record(module: String, className: String, line: String) = ModuleLogger.trace(module, className, line)
}
