/*
 * Gives the whiteboard client its handlers: one VcMonitorableHandler on ThreadUtils2's looper,
 * returned by every getMainHandler call, and named handlers looked up on each call.
 */
package whiteboard.sdk

import android.os.Handler
import com.ss.android.vc.common.utils.ThreadUtils2
import com.ss.android.vc.common.utils.VcMonitorableHandler
import com.ss.android.vc.wb.adapter.client.HandlerProvider

class MonitorableHandlerProvider : HandlerProvider {

    private val handler = VcMonitorableHandler(ThreadUtils2.getLooper())

    override fun getMainHandler(): Handler = handler

    override fun getNamedHandler(name: String): Handler = ThreadUtils2.getHandler(name)

}
