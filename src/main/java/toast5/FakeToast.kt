/*
 * Imitates a toast by showing a view in a centered dialog that cannot take focus or touches, then
 * dismissing it through the handler after duration milliseconds.
 */
package toast5

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.bytedance.android.annie.R
import view.ApiProxy

class FakeToast(context: Context, view: View, private val duration: Int) {

    companion object {
        /**
         * Display times in milliseconds; the shown callers in ToastUtils pass shortDelay.
         */
        var shortDelay = 2000
        var longDelay = 3500
    }

    /**
     * Bound to the Looper of the constructing thread, so construct on a thread that has one.
     */
    private val handler = Handler()
    private val dialog = Dialog(context, R.style.annie_fake_toast_dialog)

    private val dismissRunnable = object : Runnable {
        override fun run() {
            dismiss()
        }
    }

    init {
        dialog.setContentView(view)
        // These flags keep the dialog from taking focus or touches, so input goes to the window
        // below.
        dialog.window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            it.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            it.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            it.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Exceptions thrown while dismissing are ignored.
     */
    private fun dismiss() {
        try {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (e: Exception) {

        }
    }

    fun show() {
        handler.postDelayed(dismissRunnable, duration.toLong())
        ApiProxy.showDialogSecure(dialog)
    }
}
