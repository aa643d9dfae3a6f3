/*
 * Lets callers get an optional key-value reporter, possibly null.
 */
package passport.bridge

import app.callback24.KeyValueConsumer

interface ReporterProvider {
    fun getReporter(): KeyValueConsumer?
}
