/*
 * Tears down a user's channel components when that user goes offline: it deletes them all from the
 * user store, then swaps the global SPI for a provider built without any user-level provider, with
 * only the global registry. It runs as the callable behind SelneViaOfflineTask.execute and reports
 * the outcome under that task's key.
 */
package selnevia

import com.ss.android.lark.core.spi.SpiManager
import com.ss.android.lark.log.Log
import java.util.concurrent.Callable
import app.report7.ModuleLogger
import taskflow.ExecuteContext
import taskflow.TaskResult
import trimis.TrimisServiceProvider

internal class CleanupCallable(private val executeContext: ExecuteContext, private val task: SelneViaOfflineTask) :
    Callable<TaskResult> {
    override fun call(): TaskResult {
        try {
            ModuleLogger.markLocation("modules/biz/ka/trimis/", "SelneViaChannelOfflineTask\$execute\$1", "35")
            Log.i("SelneViaChannelOfflineTask", "cleaning up user channel components")

            val userSession = executeContext.userContext().userSession()
            // 删除该用户的所有组件
            val removed = task.userStore.deleteAll(userSession)

            // 用不含用户组件的Provider替换SPI
            val provider = TrimisServiceProvider(userSession, null, task.componentRegistry)
            // The swap happens only after deleteAll returns; if deletion throws, this line is
            // skipped and the previous provider stays installed.
            SpiManager.getInstance().setSpi(provider)
            ModuleLogger.markLocation(
                "modules/biz/ka/trimis/",
                "SelneViaChannelOfflineTask\$execute\$1",
                "46"
            )
            Log.i(
                "SelneViaChannelOfflineTask",
                "cleaned up ${removed.size} user channel components and updated SpiManager"
            )
            return TaskResult(task.key(), true)
        } catch (e: Exception) {
            // Any Exception ends here, so the Observable emits a false result instead of an error,
            // and components already deleted before a later failure stay deleted.
            ModuleLogger.markLocation(
                "modules/biz/ka/trimis/",
                "SelneViaChannelOfflineTask\$execute\$1",
                "49"
            )
            Log.e("SelneViaChannelOfflineTask", "failed to cleanup user channel components", e)
            return TaskResult(task.key(), false)
        }
    }
}
