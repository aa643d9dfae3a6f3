/*
 * Contract tying one rich-text tag to parsing its JSON object into a property.
 */
package richtext.property

import com.google.gson.JsonObject
import com.ss.android.lark.widget.richtext.RichTextElement

interface RichTextParser<T : RichTextElement.RichTextProperty> {


    val tag: RichTextElement.RichTextTag

    fun parse(jsonObject: JsonObject): T
}
