/*
 * Produces a DivProperty for the DIV tag; the node's JSON is never read, so every call returns a
 * fresh default.
 */
package richtext.property

import com.google.gson.JsonObject
import com.ss.android.lark.widget.richtext.RichTextElement.DivProperty
import com.ss.android.lark.widget.richtext.RichTextElement.RichTextTag

class DivParser : RichTextParser<DivProperty> {
    override val tag: RichTextTag
        get() = RichTextTag.DIV

    override fun parse(jsonObject: JsonObject): DivProperty {
        return DivProperty()
    }
}
