/*
 * Registers and unregisters listeners, each given as a TaskKey2, for a flow name and scene.
 */
package passport.monitor

import com.ss.android.lark.passportc.api.Scene
import flowtask.TaskKey2

interface FlowMonitorListenerHub {
    fun registerListener(listener: TaskKey2, flowName: String, scene: Scene)
    fun unregisterListener(listener: TaskKey2, flowName: String, scene: Scene)
}
