/*
 * Holds a duration in milliseconds, exposed as the single entry from `getObjects`.
 */
package timeout

import app.params.ParamsBase

class TimeoutParams(var durationMillis: Long = 60 * 1000L) : ParamsBase() {

    override fun getObjects(): Array<Any> {
        return arrayOf(durationMillis)
    }

}
