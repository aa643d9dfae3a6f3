/*
 * Maps each command to one push job in a concurrent map, so registration and dispatch may run on
 * different threads; registering again replaces the job already bound to that command.
 */
package cybetra.jobs

import com.norriren.cybetra.impl.base.push.BasePushCybetraJob
import com.ss.android.lark.pb.improto.Command
import java.util.concurrent.ConcurrentHashMap

/** Which push job takes the pushes of each command: a push of the command goes to the job bound to it. */
object CybetraJobRegistry {
    private val jobs = ConcurrentHashMap<Command, BasePushCybetraJob<*>>()

    @JvmStatic
    fun register(command: Command, job: BasePushCybetraJob<*>) {
        jobs[command] = job
    }

    @JvmStatic
    fun unregister(command: Command) {
        jobs.remove(command)
    }

    /** Hands a push of [command] to its job; false when none is bound. */
    @JvmStatic
    fun dispatch(command: Command, data: ByteArray): Boolean {
        // The job's onPush runs directly on the thread that called dispatch.
        val job = jobs[command] ?: return false
        job.onPush(data)
        return true
    }
}
