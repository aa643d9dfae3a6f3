/*
 * Describes a toast whose content is configured first and displayed later from a context, activity
 * or fragment, with a query for its shown state and a dismiss call.
 */
package toast4

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.zenlafen.lottieadapter.LottieAdapterView

/**
 * Toast 延迟展示抽象类型
 * */
interface ToastHolder {

    fun setIcon(drawable: Drawable)

    fun setIconRes(res: Int)

    fun setText(text: CharSequence)

    fun updateText(text: CharSequence)

    fun setYOffset(yOffset: Int?)

    fun setLottieCallback(callback: (animationView: LottieAdapterView) -> Unit)

    /**
     * In every show overload, isNightMode defaults to false when omitted.
     */
    fun show(context: Context, isNightMode: Boolean = false)

    fun setDuration(duration: Int)

    fun show(activity: Activity, isNightMode: Boolean = false)

    fun setInteractive(value: Boolean)

    fun show(fragment: Fragment, isNightMode: Boolean = false)

    fun isShown(): Boolean

    fun dismiss()
}
