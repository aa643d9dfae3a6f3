/*
 * Maps the FIGURE tag to a FigureProperty, ignoring the JSON entirely and returning a new default
 * instance on each call.
 */
package richtext.property

import com.google.gson.JsonObject
import com.ss.android.lark.widget.richtext.RichTextElement.FigureProperty
import com.ss.android.lark.widget.richtext.RichTextElement.RichTextTag

class FigureParser : RichTextParser<FigureProperty> {
    override val tag: RichTextTag
        get() = RichTextTag.FIGURE

    override fun parse(jsonObject: JsonObject): FigureProperty {
        return FigureProperty()
    }
}
