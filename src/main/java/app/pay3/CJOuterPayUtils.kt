package app.pay3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.lang.reflect.InvocationHandler

/**
 * Hands a pay or sign order to the outer pay app (the "melrevan" app) and reports its result to
 * [InvocationHandler.invoke] with one argument, a map holding "resultCode". When there is no
 * activity, no data or no app that opens the order, the result is reported at once as
 * [RESULT_UNAVAILABLE].
 */
object CJOuterPayUtils {
    const val RESULT_UNAVAILABLE = "-1"
    const val SCHEME = "melrevan"

    @JvmStatic
    fun invokeMelreVan(activity: Activity?, data: String?, isSign: Boolean, handler: InvocationHandler?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$SCHEME://${if (isSign) "sign" else "pay"}"))
            .putExtra("data", data)
        // The checks stop at the first failure, so startActivity runs only with an activity,
        // non-empty data and an app that resolves the intent. An exception thrown by startActivity
        // counts as not opened.
        val opened = activity != null && !data.isNullOrEmpty() &&
            intent.resolveActivity(activity.packageManager) != null &&
            runCatching { activity.startActivity(intent) }.isSuccess
        if (!opened) {
            handler?.invoke(null, null, arrayOf<Any>(mapOf("resultCode" to RESULT_UNAVAILABLE)))
        }
    }
}
