/*
 * Shows toasts through UDToast. The plain ones use the application context, so they need no
 * activity, and the action toast uses the given activity. Text toasts drop null or empty text;
 * resource toasts pass the id on as it is.
 */
package com.ss.android.vc.common.utils

import android.app.Activity
import com.norriren.component.universe_design.toast.ToastApi
import com.norriren.component.universe_design.toast.UDToast
import com.ss.android.vc.dependency.AppContextProvider

/** Toasts of the meeting: plain, with an icon, or with an action button. */
object ToastUtils {
    @JvmStatic
    fun showShortToast(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        UDToast.show(AppContextProvider.getAppContext(), text)
    }

    @JvmStatic
    fun showToastById(textRes: Int) {
        UDToast.show(AppContextProvider.getAppContext(), textRes)
    }

    @JvmStatic
    fun showResToastWithDuration(textRes: Int, duration: Long) {
        // duration goes to the builder unchanged; showResToastWithIcon adds an icon to the same
        // chain.
        UDToast.build(AppContextProvider.getAppContext()).setText(textRes).setDuration(duration).show()
    }

    @JvmStatic
    fun showResToastWithIcon(iconRes: Int, textRes: Int, duration: Long) {
        UDToast.build(AppContextProvider.getAppContext()).setText(textRes).setIcon(iconRes).setDuration(duration).show()
    }

    /**
     * Shows [msg] over [activity] with an action button for [duration] ms and returns it; null when
     * the activity is gone.
     */
    @JvmStatic
    fun showUdToastWithAction(
        activity: Activity?,
        msg: CharSequence?,
        actionText: CharSequence?,
        listener: UDToast.ActionListener?,
        duration: Long,
    ): ToastApi? {
        // Null or empty msg also gives null, so a null result doesn't always mean the activity is
        // finishing.
        if (activity == null || activity.isFinishing || msg.isNullOrEmpty()) return null
        // The builder's show() result is returned, so the caller gets the toast handle.
        return UDToast.build(activity).setText(msg).setActionString(actionText, listener).setDuration(duration).show()
    }
}
