/*
 * Singleton FlowMonitorListenerHub whose register and unregister calls return at once and keep no
 * record of any listener.
 */
package passport.monitor

import com.ss.android.lark.passportc.api.Scene
import flowtask.TaskKey2
import javax.inject.Singleton

@Singleton
class FlowMonitorListenerHubImpl : FlowMonitorListenerHub {

    override fun registerListener(listener: TaskKey2, flowName: String, scene: Scene) {}

    override fun unregisterListener(listener: TaskKey2, flowName: String, scene: Scene) {}
}
