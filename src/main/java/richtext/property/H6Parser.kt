/*
 * Maps the H6 tag to an H6Property; no JSON field is read, so each call returns a new default.
 */
package richtext.property

import com.google.gson.JsonObject
import com.ss.android.lark.widget.richtext.RichTextElement.H6Property
import com.ss.android.lark.widget.richtext.RichTextElement.RichTextTag

class H6Parser : RichTextParser<H6Property> {
    override val tag: RichTextTag
        get() = RichTextTag.H6


    override fun parse(jsonObject: JsonObject): H6Property {
        return H6Property()
    }
}
