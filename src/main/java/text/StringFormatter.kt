package text

import android.content.Context
import com.ss.android.lark.utils.UIHelper

/**
 * Fills the "{{key}}" placeholders of the documents' strings.
 */
object StringFormatter {
    /** The string resId with its placeholder key replaced by value (empty when null). */
    @JvmStatic
    fun format(context: Context, resId: Int, key: String, value: String?): String =
        UIHelper.mustacheFormat(context.getString(resId), key, value)

    /** The string resId with each placeholder of values replaced. */
    @JvmStatic
    fun formatAll(context: Context, resId: Int, values: Map<String, String>): String =
        UIHelper.mustacheFormat(context.getString(resId), values)
}
