/*
 * Describes one view to watch: which visible fractions matter, which window positions to check,
 * the event key, and the callback that receives each reached fraction.
 */
package view.exposure

import android.view.View
import java.lang.ref.WeakReference

interface ExposureParams {
    /**
     * 要监听的视图
     */
    val viewRef: WeakReference<View>

    /**
     * 要监听的视图可见比例
     */
    val ratios: FloatArray

    /**
     * 可见时回调
     */
    val callback: (ratio: Float) -> Unit

    /**
     * 为 true 时不要求所在窗口获得焦点
     */
    val isRepeatable: Boolean

    /**
     * 是否启用
     */
    val isEnabled: Boolean

    /**
     * 需要监听的窗口位置
     */
    val positions: List<Int>

    /**
     * 事件key
     */
    val key: () -> String
}
