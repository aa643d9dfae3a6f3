/*
 * Lets a sub-component register and unregister callbacks that receive the widget's container view
 * whenever its content is refreshed.
 */
package widget.base

import android.view.ViewGroup
import com.ss.android.lark.mine.impl.index.v2.list.base.ISubComponent

interface CallbackHost : ISubComponent {

    /**
     * Widget的回调接口，用于Widget内容的更新
     */
    interface ContentCallback {
        fun apply(widgetContainer: ViewGroup)
    }

    /**
     * Widget内容刷新的回调
     */
    fun addCallback(callback: ContentCallback)
    fun removeCallback(callback: ContentCallback)

}
