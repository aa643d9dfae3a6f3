package i18n

import android.content.Context
import com.ss.android.lark.utils.UIHelper

/** The string [resId] with its `{{key}}` placeholder filled with [value]. */
fun getFormattedString(context: Context, resId: Int, key: String, value: String): String =
    UIHelper.mustacheFormat(context.getString(resId), key, value)
