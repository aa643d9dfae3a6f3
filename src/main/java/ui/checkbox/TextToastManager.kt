package ui.checkbox

import android.app.Activity
import app.log5.Logger2
import com.android.ttcjpaysdk.base.ui.CJDialogToast
import java.lang.ref.WeakReference

/**
 * 文本 Toast 单例管理器
 * 功能：确保文本 Toast 同一时间只显示一个，多次调用时替换内容也不会重复堆叠
 */
public object TextToastManager {

    // 使用弱引用持有当前 Toast 对象
    private var toastRef: WeakReference<CJDialogToast>? = null

    /**
     * 显示文本 Toast
     * @param activity 上下文 Activity
     * @param text 显示内容
     * @param duration 持续时长
     */
    @JvmStatic
    public fun showText(
        activity: Activity,
        text: CharSequence,
        duration: Int,
        gravity: Int,
        offsetX: Int,
        offsetY: Int
    ) {
        // 检查 Activity 是否已被销毁
        if (activity.isFinishing || activity.isDestroyed) {
            // Showing a dialog-based toast on a finishing or destroyed Activity would have no
            // window to attach to, so the call is dropped and logged instead.
            Logger2.e("CJTextToast", "showText failed, activity is finishing or destroyed")
            return
        }

        // 如果文本为空则不显示
        if (text.isEmpty()) return

        // 1. 隐藏并销毁当前可能存在的实例
        dismissCurrent()

        // 2. 创建新实例
        val newToast = CJDialogToast(activity).apply {
            // Offsets are applied before f(), which receives the text, duration and gravity.
            e(offsetX, offsetY)
            f(text, duration, gravity)
        }

        // 3. 更新引用
        toastRef = WeakReference(newToast)
    }

    /**
     * 隐藏当前的 Toast
     */
    @JvmStatic
    public fun dismissCurrent() {
        // The reference is weak, so the toast may already be collected; in that case only the
        // reference is cleared.
        toastRef?.get()?.apply {
            b()
            d()
        }
        // Cleared even when the toast was already gone, so the next call never touches a stale
        // reference.
        toastRef = null
    }
}
