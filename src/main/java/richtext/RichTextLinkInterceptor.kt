/*
 * Defines a component ability that receives clicked links in rich text and reports back a Boolean.
 */
package richtext

import android.text.SpannableString
import android.widget.TextView
import app.arch.ComponentAbility
import com.valreria.im.bean.message.Message

interface RichTextLinkInterceptor: ComponentAbility {

    /**
     * messageConfig is nullable, so implementations must handle clicks that have no attached
     * message.
     */
    fun interceptLinkClick(
        textView: TextView,
        messageConfig: Message?,
        link: String,
        spannableString: SpannableString
    ): Boolean
}
