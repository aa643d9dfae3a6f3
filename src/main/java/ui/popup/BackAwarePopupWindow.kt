/*
 * Decides whether to honour a dismiss call by looking at the calling frame on the current thread's
 * stack. With a back listener set or outside touch off, a dismiss from the platform popup's key
 * handling goes to the listener first, and one from its touch handling is dropped unless outside
 * touch is allowed. Other callers close the popup directly.
 */
package ui.popup

import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow

import com.norriren.framework.ui.BasePopupWindow

import allario.BackPressListener

class BackAwarePopupWindow(contentView: View?, width: Int, height: Int) :
    BasePopupWindow(contentView, width, height) {
    private var backListener: BackPressListener? = null
    override fun dismiss() {
        if (backListener != null || !isOutsideTouchable()) {
            val stacks = Thread.currentThread().stackTrace
            if (stacks.size > 3) {
                // Frame 3 is treated as the caller of dismiss.
                val element = stacks[3]
                val className = element.className
                val methodName = element.methodName
                val view =
                    PopupWindow::class.java.name + "\$" + "PopupDecorView"
                // Callers from the popup decor view, or any class whose name contains the
                // PopupWindow class name, go on to the method check.
                if (!TextUtils.equals(view, className)) {
                    if (className.isNotEmpty()) { // 基本上不会为空，如果为空则直接 dismiss
                        if (!className.contains(PopupWindow::class.java.name)) { // 不是系统popup的调用，直接 dismiss
                            super.dismiss()
                            return
                        }
                    } else {
                        super.dismiss()
                        return
                    }
                }
                when (methodName) {
                    "dispatchKeyEvent" -> {
                        // A listener returning true keeps the popup open, while false or no
                        // listener falls through to close it.
                        if (backListener?.onBack() == true) {
                            // 消费了拦截的返回键 不需要 dismiss
                            return
                        }
                    }
                    "onTouchEvent" -> {
                        if (!isOutsideTouchable) {
                            // 不需要执行 dismiss
                            return
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        super.dismiss()
    }

    fun setBackListener(listener: BackPressListener) {
        backListener = listener
    }
}
