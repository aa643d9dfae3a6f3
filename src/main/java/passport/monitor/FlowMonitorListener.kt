/*
 * Receives a monitored flow's outcome: success with its duration, or failure with an error code
 * and message.
 */
package passport.monitor

import com.ss.android.lark.passportc.api.Scene

interface FlowMonitorListener {
    fun onMonitorSucc(flowName: String, scene: Scene, duration: Long)
    fun onMonitorFail(flowName: String, scene: Scene, errorCode: String, errorMessage: String)
}
