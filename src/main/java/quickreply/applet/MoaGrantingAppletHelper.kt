package quickreply.applet

import android.content.Context
import com.valreria.evdanix.chat.quickreply.IMoaGrantingAppletService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * MOA 授权小程序帮助类
 * 
 * 提供便捷的方法来使用 MOA 授权小程序功能
 */
object MoaGrantingAppletHelper {

    /**
     * 获取 MOA 授权小程序服务
     * @return IMoaGrantingAppletService 或 null（如果服务不可用）
     */
    private val appletService: IMoaGrantingAppletService?
        get() = ServiceManager.get().getService(IMoaGrantingAppletService::class.java)

    /**
     * 通过 MOA 授权小程序服务创建卡片视图
     * @param context 上下文
     * @return 创建的卡片视图，服务不可用时为 null
     */
    fun createAppletCardView(context: Context): ILifecycleView? {
        return appletService?.createCardView(context)
    }

    /**
     * 检查 MOA 授权小程序服务是否可用
     * @return true 如果服务可用，false 否则
     */
    fun isAppletServiceAvailable(): Boolean {
        // The service is looked up again on every call, so this reflects availability at the
        // moment of asking.
        return appletService != null
    }
}
