/*
 * Supplies the LI tag's property; the JSON argument is ignored, and a fresh default LIProperty is
 * returned every time.
 */
package richtext.property

import com.google.gson.JsonObject
import com.ss.android.lark.widget.richtext.RichTextElement.LIProperty
import com.ss.android.lark.widget.richtext.RichTextElement.RichTextTag

class LIParser : RichTextParser<LIProperty> {
    override val tag: RichTextTag
        get() = RichTextTag.LI

    override fun parse(jsonObject: JsonObject): LIProperty {
        return LIProperty()
    }
}
