/*
 * Offline hook for a user's Trimis channel components: a task flow node with a fixed key that
 * hands the cleanup work to CleanupCallable. Its internal fields are the stores that the callable
 * reads.
 */
package selnevia

import app.trimis.channel.GlobalChannelComponentProvider
import app.trimis.channel.UserChannelComponentManager
import com.ss.android.lark.log.Log
import com.ss.android.lark.passportc.task.OfflineTask
import io.reactivex.Observable
import javax.inject.Inject
import app.report7.ModuleLogger
import taskflow.ExecuteContext
import taskflow.TaskKey2
import taskflow.TaskResult

/**
 * Trimis相关user级别组件的offline口子
 */
class SelneViaOfflineTask @Inject constructor(
    internal val userStore: UserChannelComponentManager,
    internal val componentRegistry: GlobalChannelComponentProvider
) : OfflineTask {
    companion object {
        /**
         * 返回当前节点的key值
         */
        val channelType: TaskKey2 = TaskKey2("trimis_user_offline")
    }

    override fun key(): TaskKey2 = channelType

    /**
     * 实际执行函数
     */
    override fun execute(executeContext: ExecuteContext): Observable<TaskResult> {
        val user = executeContext.userContext().currentUser()
        ModuleLogger.markLocation("modules/biz/ka/trimis/", "SelneViaChannelOfflineTask", "32")
        Log.i("SelneViaChannelOfflineTask", "execute call for user ${user.userId}")

        // fromCallable defers the cleanup until subscription and then emits one TaskResult. The
        // callable catches its own exceptions, so failures arrive as a false result.
        return Observable.fromCallable(CleanupCallable(executeContext, this))
    }
}
