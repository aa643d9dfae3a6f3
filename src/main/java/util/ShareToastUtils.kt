/*
 * Shows a text resource as a short system toast for the share channels.
 */
package util

import android.content.Context
import android.widget.Toast

/** The share channels' toasts: a text with its icon, for a share [type]. */
object ShareToastUtils {
    @JvmStatic
    fun showToast(context: Context, type: Int, iconRes: Int, textRes: Int) {
        Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show()
    }
}
