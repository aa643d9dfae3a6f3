/*
 * A single-method interface, so a lambda can serve as the runner.
 */
package app.passport.callback

/** Runs the next step of a sign-in flow when the host is ready for it. */
fun interface MelbeBexRunner {
    fun run()
}
