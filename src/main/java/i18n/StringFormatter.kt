package i18n

import android.content.Context
import com.ss.android.lark.utils.UIHelper

/**
 * Fills the "{{key}}" placeholders of the app's strings.
 */
object StringFormatter {
    /** The string resId with its placeholder key replaced by value (empty when null). */
    @JvmStatic
    fun format(context: Context, resId: Int, key: String, value: String?): String =
        UIHelper.mustacheFormat(context.getString(resId), key, value)
}
