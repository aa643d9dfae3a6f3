package reach.floating

import com.valreria.reach.api.ReachService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/** 展示位注册表持有者。 */
object ReachRegistryHolder {

    /**
     * 全局展示位注册表单例。
     *
     * 变更后经 [ReachService.refreshPendingReach] 重算 pending 触达。
     */
    val registry: ReachDisplayRegistry = ReachDisplayRegistry(onChanged = ::refreshPending)

    /** 经 [ReachService] 重算 pending；服务不存在时不做处理。 */
    private fun refreshPending() {
        // When the service is not registered the change notification is silently dropped.
        ServiceManager.get().getService(ReachService::class.java)?.refreshPendingReach()
    }
}
