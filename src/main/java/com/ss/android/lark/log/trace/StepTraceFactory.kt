/*
 * Names each step trace "flow/step", such as "login/fetch".
 */
package com.ss.android.lark.log.trace

/** Makes the traces of the steps of the flow [flowName]. */
class StepTraceFactory(val flowName: String) {
    fun createStep(step: String): StepTrace = StepTrace("$flowName/$step")
}
