/*
 * Callbacks that a signing scene implements, where attach receives the host and the launch args.
 */
package sign.scene

import app.event.bus2.Event2
import com.android.ttcjpaysdk.integrated.sign.counter.activity.SignCounterLaunchArgs

interface SignSceneHandler {
    fun attach(host: ActivityViewHost, args: SignCounterLaunchArgs)

    fun onCreate()
    fun onPageLoaded(args: SignCounterLaunchArgs)
    /**
     * By default every event is ignored, so implementers override this only when they react.
     */
    fun onEvent(type: Event2) {
        // 通用事件，子类自行 override
    }
    fun onBackPressed(): Boolean
    fun onDestroy()
}
