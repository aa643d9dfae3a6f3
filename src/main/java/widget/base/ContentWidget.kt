/*
 * Base widget holding content callbacks. Each notifyCallbacks first shows or hides the content
 * view according to enable(), then passes the content to every registered callback.
 */
package widget.base

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.framework.larkwidget.Widget
import java.util.concurrent.ConcurrentHashMap

abstract class ContentWidget(private val fragment: Fragment) : Widget(), CallbackHost {

    /**
     * Only keys matter, so adding the same callback twice keeps one entry, called once per notify.
     */
    private val callbackMap = ConcurrentHashMap<CallbackHost.ContentCallback, Any>()

    override fun isEnabled(): Boolean {
        return false
    }

    private fun updateVisibility() {
        UIUtils.display(contentView, enable())
    }


    /**
     * 通知当前Widget进行UI刷新回调
     */
    open fun notifyCallbacks() {
        updateVisibility()
        for ((k, _) in callbackMap.entries) {
            // The content must be a ViewGroup, otherwise this cast throws ClassCastException.
            k.apply(content as ViewGroup)
        }
    }

    /**
     * 暴露相关回调，如果要获取显示，请使用该接口进行回调
     */
    override fun addCallback(callback: CallbackHost.ContentCallback) {
        callbackMap[callback] = Any()
    }

    override fun removeCallback(callback: CallbackHost.ContentCallback) {
        callbackMap.remove(callback)
    }

    override fun getContent(): View? {
        return contentView
    }

}
