/*
 * Shows short toasts with the application context. It runs at once when already on the main thread
 * and posts there otherwise, so callers on any thread may use it.
 */
package app.common

import android.widget.Toast

/** Short toasts of the minutes module, shown on the main thread. */
object MmToastUtils {
    @JvmStatic
    fun showToastResId(resId: Int) {
        MainThreadExecutor.runOnUiThread {
            Toast.makeText(MmContextUtils.getContext(), resId, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun showToast(text: CharSequence) {
        MainThreadExecutor.runOnUiThread {
            Toast.makeText(MmContextUtils.getContext(), text, Toast.LENGTH_SHORT).show()
        }
    }
}
