/*
 * Maps the H3 tag to an H3Property; the JSON is ignored, and every call returns a fresh default
 * instance.
 */
package richtext.property

import com.google.gson.JsonObject
import com.ss.android.lark.widget.richtext.RichTextElement.H3Property
import com.ss.android.lark.widget.richtext.RichTextElement.RichTextTag

class H3Parser : RichTextParser<H3Property> {
    override val tag: RichTextTag
        get() = RichTextTag.H3


    override fun parse(jsonObject: JsonObject): H3Property {
        return H3Property()
    }
}
