/*
 * Online counterpart of the offline task: a node with a fixed key that hands creation of a user's
 * channel components to CreateCallable, which reads the three internal stores injected here.
 */
package selnevia

import app.trimis.channel.GlobalChannelComponentProvider
import app.trimis.channel.UserChannelComponentManager
import app.trimis.channel.UserChannelComponentProvider
import com.ss.android.lark.log.Log
import com.ss.android.lark.passportc.task.OnlineTask
import io.reactivex.Observable
import javax.inject.Inject
import app.report7.ModuleLogger
import f57.ExecuteContext
import taskflow.TaskKey2
import taskflow.TaskResult

/**
 * Trimis相关user级别组件的online口子
 */
class SelneViaOnlineTask @Inject constructor(
    internal val userStore: UserChannelComponentManager,
    internal val spiRegistry: UserChannelComponentProvider,
    internal val componentRegistry: GlobalChannelComponentProvider
) : OnlineTask {
    companion object {
        /**
         * 返回一个常量键
         */
        val channelType: TaskKey2 = TaskKey2("trimis_user_online")
    }

    override fun getTaskKey(): TaskKey2 = channelType

    /**
     * 主要的执行函数，在该函数中执行处理逻辑
     */
    override fun execute(executeContext: ExecuteContext): Observable<TaskResult> {
        ModuleLogger.markLocation("modules/biz/ka/trimis/", "SelneViaChannelOnlineTask", "36")
        Log.i("SelneViaChannelOnlineTask", "execute call")

        // Nothing runs until subscription. CreateCallable then returns one TaskResult, which is
        // false on any caught exception, so subscribers see a result rather than an error.
        return Observable.fromCallable(CreateCallable(executeContext, this))
    }
}
