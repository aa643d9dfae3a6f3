/*
 * Maps the H4 tag to an H4Property; the JSON is ignored, and every call returns a fresh default
 * instance.
 */
package richtext.property

import com.google.gson.JsonObject
import com.ss.android.lark.widget.richtext.RichTextElement.H4Property
import com.ss.android.lark.widget.richtext.RichTextElement.RichTextTag

class H4Parser : RichTextParser<H4Property> {
    override val tag: RichTextTag
        get() = RichTextTag.H4


    override fun parse(jsonObject: JsonObject): H4Property {
        return H4Property()
    }
}
