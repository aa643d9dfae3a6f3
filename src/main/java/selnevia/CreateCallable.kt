/*
 * Builds a user's channel components when that user comes online and publishes them through the
 * global SPI. It initializes everything in the user store and wraps the user provider and the
 * global registry in one service provider. Every InjectFactory found by ServiceLoader2 then
 * injects into that provider, and only after that is it installed in SpiManager. It runs as the
 * callable behind SelneViaOnlineTask.execute.
 */
package selnevia

import com.ss.android.lark.core.spi.SpiManager
import com.ss.android.lark.log.Log
import injector.InjectFactory
import java.util.concurrent.Callable
import app.report7.ModuleLogger
import serviceloader.ServiceLoader2
import taskflow.ExecuteContext
import taskflow.TaskResult
import trimis.TrimisServiceProvider

internal class CreateCallable(private val executeContext: ExecuteContext, private val task: SelneViaOnlineTask) :
    Callable<TaskResult> {
    override fun call(): TaskResult {
        try {
            ModuleLogger.markLocation("modules/biz/ka/trimis/", "SelneViaChannelOnlineTask\$execute\$1", "39")
            Log.i(
                "SelneViaChannelOnlineTask",
                "create user channel components start"
            )

            val userSession = executeContext.userContext().userSession()
            // 执行初始化操作
            task.userStore.initializeAll(userSession)
            // 创建SPI Provider
            val serviceProvider = TrimisServiceProvider(userSession, task.spiRegistry, task.componentRegistry)
            // Register inject factories放进去了刚刚创建的Trimis的Provider
            val injectFactories = ServiceLoader2
                .load(InjectFactory::class.java).toList()
            // Factories receive the provider before it becomes global, and with no factories found
            // the loop does nothing. If one factory throws, the remaining factories are skipped
            // and the SPI is left unchanged.
            for (factory in injectFactories) {
                factory.inject(serviceProvider)
            }

            SpiManager.getInstance().setSpi(serviceProvider)
            return TaskResult(task.getTaskKey(), true)
        } catch (e: Exception) {
            // Any Exception gives a false result under the same task key instead of an Observable
            // error.
            ModuleLogger.markLocation(
                "modules/biz/ka/trimis/",
                "SelneViaChannelOnlineTask\$execute\$1",
                "60"
            )
            Log.e(
                "SelneViaChannelOnlineTask",
                "failed to create user channel components",
                e
            )
            return TaskResult(task.getTaskKey(), false)
        }
    }
}
