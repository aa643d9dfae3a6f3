/*
 * Appends a "last updated" line to a post's rich text only when its update time is after its
 * creation time. The seconds are turned into milliseconds, formatted with the device's medium date
 * format and time format, and added as a paragraph of a copy made by withParagraph.
 */
package app.pin.chat

import android.content.Context
import android.text.format.DateFormat
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.pin.R
import com.ss.android.lark.widget.richtext.RichText

/** A post edited after it was sent ends with a line telling when it was last updated. */
object LastUpdatedTextHelper {

    /**
     * A copy of [richText] ending with "Last updated <date time>" when the message's update time
     * is later than its creation time (both in seconds); else [richText] itself.
     */
    @JvmStatic
    fun decorateText(richText: RichText?, message: Message, context: Context): RichText? {
        if (message.updateTime <= message.createTime) return richText
        val millis = message.updateTime * 1000L
        val time = DateFormat.getMediumDateFormat(context).format(millis) + " " + DateFormat.getTimeFormat(context).format(millis)
        return withParagraph(richText, context.getString(R.string.pin_last_updated, time))
    }
}
