/*
 * Binds a typed push job to one IM Command: e() registers this instance with CybetraJobRegistry
 * under that command and g() removes it again.
 */
package push

import com.norriren.cybetra.impl.base.push.BasePushCybetraJob
import com.squareup.wire.Message
import com.ss.android.lark.pb.improto.Command
import cybetra.jobs.CybetraJobRegistry

class CommandPushJob<T : Message<*, *>>(
    private val command: Command,
    responseClazz: Class<T>
) : BasePushCybetraJob<T>(responseClazz) {

    override fun e() {
        CybetraJobRegistry.register(command, this)
    }

    override fun g() {
        CybetraJobRegistry.unregister(command)
    }
}
