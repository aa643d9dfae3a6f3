/*
 * Maps the H5 tag to an H5Property; no JSON field is read, so each call returns a new default.
 */
package richtext.property

import com.google.gson.JsonObject
import com.ss.android.lark.widget.richtext.RichTextElement.H5Property
import com.ss.android.lark.widget.richtext.RichTextElement.RichTextTag

class H5Parser : RichTextParser<H5Property> {
    override val tag: RichTextTag
        get() = RichTextTag.H5


    override fun parse(jsonObject: JsonObject): H5Property {
        return H5Property()
    }
}
