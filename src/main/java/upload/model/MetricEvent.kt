/*
 * Carries a metric's start and end times and parameters for ParamsBase.
 */
package upload.model

import common.ParamsBase

class MetricEvent(private val startMs: Long, private val endMs: Long, private val params: Map<String, String>) : ParamsBase() {

    override fun getObjects(): Array<Any> = arrayOf(startMs, endMs, params)
}
