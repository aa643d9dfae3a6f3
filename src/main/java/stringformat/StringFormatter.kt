package stringformat

import android.content.Context

/** Fills the `{{key}}` placeholders of a string resource. */
object StringFormatter {
    /** The string [resId] with each `{{key}}` replaced by [value] (an empty string when null). */
    @JvmStatic
    fun format(context: Context, resId: Int, key: String, value: String?): String =
        context.getString(resId).replace("{{$key}}", value ?: "")

    /** The string [resId] with each `{{key}}` of [values] replaced by its value. */
    @JvmStatic
    fun formatWithMap(context: Context, resId: Int, values: Map<String, String>): String =
        values.entries.fold(context.getString(resId)) { text, (key, value) -> text.replace("{{$key}}", value) }
}
