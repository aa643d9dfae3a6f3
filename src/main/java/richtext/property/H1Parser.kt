/*
 * Maps the H1 tag to an H1Property; the JSON is never read, so each call returns a new default.
 */
package richtext.property

import com.google.gson.JsonObject
import com.ss.android.lark.widget.richtext.RichTextElement.H1Property
import com.ss.android.lark.widget.richtext.RichTextElement.RichTextTag

class H1Parser : RichTextParser<H1Property> {
    override val tag: RichTextTag
        get() = RichTextTag.H1

    override fun parse(jsonObject: JsonObject): H1Property {
        return H1Property()
    }
}
