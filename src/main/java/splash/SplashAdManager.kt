package splash

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * 用于处理开屏广告
 */
interface SplashAdManager {

    /**
     * 用于标识闪屏是否展示中
     * @return true 为展示中，false 为已消失
     */
    fun isSplashShown(): Boolean

    /**
     * 清除开屏广告
     * @param activity 上下文
     */
    fun clearSplashAd(activity: Context)

    /**
     * 获取开屏广告的view，结果通过监听器回调
     *
     * @param container 上下文
     * @param listener 回调函数
     * @return 广告view
     */
    fun getSplashAdView(container: Context, listener: SplashAdListener): View?

    /**
     * 适配状态栏视觉效果
     *
     * @param activity
     */
    fun adaptStatusBarVisualEffects(activity: Activity)

    /**
     * 当前是否有开屏广告
     * @return 是否有开屏广告
     */
    fun hasSplashAdNow(container: Context): Boolean

    // 闪屏页拦截器
    fun interceptSplash(interceptor: SplashInterceptor)

}
