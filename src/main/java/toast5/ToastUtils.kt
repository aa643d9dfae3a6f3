/*
 * Shows centered toasts built from text alone or from an image plus text, dropping a repeat of the
 * same text within 2500 ms. Text and image toasts keep separate last-text and last-time pairs, so
 * one kind never suppresses the other. When notifications are enabled a system Toast is shown;
 * otherwise the caller chooses between a FakeToast, shown only over an Activity, and a best-effort
 * system Toast whose failures are swallowed.
 */
package toast5

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import com.bytedance.android.annie.R
import view.ApiProxy

object ToastUtils {

    private var lastToastText: String? = null
    private var lastToastTime = 0L
    private var lastImageToastText: String? = null
    private var lastImageToastTime = 0L

    private fun areNotificationsEnabled4(context: Context): Boolean {
        val manager = NotificationManagerCompat.from(context)
        return manager.areNotificationsEnabled()
    }

    private fun showImageToastInternal(context: Context, text: String, drawable: Drawable, duration: Int, allowFakeToast: Boolean) {
        if (TextUtils.isEmpty(text)) return
        // Example: "Saved" shown at 1000 ms is skipped at 3000 ms (2000 < 2500) but shown at 3600
        // ms; a different text is shown at once.
        if (text != lastImageToastText || System.currentTimeMillis() - lastImageToastTime >= 2500) {
            // Recorded before the view is built, so if inflation fails the same text is still
            // suppressed for 2500 ms.
            lastImageToastText = text
            lastImageToastTime = System.currentTimeMillis()
            val inflater = LayoutInflater.from(context)
            val view = ApiProxy.inflateView(inflater, R.layout.annie_text_img_toast, null) ?: return
            val imgToast: ImageView = view.findViewById(R.id.toast_img)
            val txtToast: TextView = view.findViewById(R.id.toast_text)
            txtToast.text = text
            imgToast.setImageDrawable(drawable)
            if (areNotificationsEnabled4(context)) {
                val toast = Toast(context)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.view = view
                toast.duration = duration
                toast.show()
            } else
                if (allowFakeToast) {
                    if (context is Activity) {
                        FakeToast(context, view, FakeToast.shortDelay).show()
                    }
                } else {
                    // A system toast is attempted even though notifications are off, and any
                    // Throwable is ignored.
                    try {
                        val toast = Toast(context)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.view = view
                        toast.duration = duration
                        toast.show()
                    } catch (t: Throwable) {

                    }
                }
        }
    }

    /**
     * Same flow as the image variant, with a plain TextView styled by the toast theme and
     * background.
     */
    private fun showTextToastInternal(context: Context, text: String, duration: Int, allowFakeToast: Boolean) {
        if (TextUtils.isEmpty(text)) return
        if (text != lastToastText || System.currentTimeMillis() - lastToastTime >= 2500) {
            lastToastText = text
            lastToastTime = System.currentTimeMillis()
            val view = TextView(ContextThemeWrapper(context, R.style.annie_toast_text_style))
            view.background = context.resources.getDrawable(R.drawable.annie_toast_bg)
            view.text = text
            if (areNotificationsEnabled4(context)) {
                val toast = Toast(context)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.view = view
                toast.duration = duration
                toast.show()
            } else
                if (allowFakeToast) {
                    if (context is Activity) {
                        FakeToast(context, view, FakeToast.shortDelay).show()
                    }
                } else {
                    try {
                        val toast = Toast(context)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.view = view
                        toast.duration = duration
                        toast.show()
                    } catch (t: Throwable) {

                    }
                }
        }
    }

    /**
     * A null context is ignored silently, leaving the last-shown state untouched.
     */
    fun showImageToast(context: Context?, text: String, drawable: Drawable, duration: Int, allowFakeToast: Boolean) {
        if (context == null) return
        showImageToastInternal(context, text, drawable, duration, allowFakeToast)
    }

    fun showTextToast(context: Context?, text: String, duration: Int, allowFakeToast: Boolean) {
        if (context == null) return
        showTextToastInternal(context, text, duration, allowFakeToast)
    }
}
