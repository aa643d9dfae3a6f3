/*
 * Maps the H2 tag to an H2Property; nothing in the JSON is read, so each call returns a new
 * default.
 */
package richtext.property

import com.google.gson.JsonObject
import com.ss.android.lark.widget.richtext.RichTextElement.H2Property
import com.ss.android.lark.widget.richtext.RichTextElement.RichTextTag

class H2Parser : RichTextParser<H2Property> {
    override val tag: RichTextTag
        get() = RichTextTag.H2

    override fun parse(jsonObject: JsonObject): H2Property {
        return H2Property()
    }
}
