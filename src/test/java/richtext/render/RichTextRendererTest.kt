/*
 * Checks RichTextRenderer, which walks a RichText's elements and reports to a StartListener:
 * onStart first, then one ContentList through accept. Along the walk, text and markdown content
 * are gathered as names. Button action ids, the select's pick limits and each progress option's
 * fields land in that same list. A null RichText produces no callbacks at all.
 */
package richtext.render

import app.screenshare.model.ContentList
import callbacks3.StartListener
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.richtext.RichTextElementCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RichTextRendererTest {
    /**
     * Records the order of listener calls and keeps the last ContentList delivered.
     */
    private class Recorder : StartListener {
        val events = ArrayList<String>()
        var result: ContentList? = null

        override fun onStart() {
            events.add("start")
        }

        override fun accept(result: ContentList) {
            events.add("result")
            this.result = result
        }
    }

    /**
     * Stores an element for the property under the id and gives it the listed child ids.
     */
    private fun RichText.add(id: String, property: RichTextElement.RichTextProperty, vararg children: String) {
        elements.dictionary[id] = RichTextElementCreator.createElement(property).apply { childIds = children.toList() }
    }

    @Test
    fun walkGathersTextsButtonSelectLimitsAndOptionsIntoOneList() {
        // The paragraph holds the text and markdown children, and the select holds its one option.
        // The two buttons are not children of any element.
        val richText = RichText().apply {
            add("p", RichTextElement.ParagraphProperty(), "t", "md")
            add("t", RichTextElement.TextProperty().apply { content = "Lunch?" })
            add("md", RichTextElement.MarkdownProperty().apply { content = "**today**" })
            add("s", RichTextElement.SelectProperty().apply { minPickNum = 1; maxPickNum = 2 }, "o")
            add("o", RichTextElement.ProgressSelectOptionProperty().apply {
                actionId = "vote"; actionParamName = "choice"; actionParamValue = "noodles"
                isDisable = true; optionCase = "A"; content = "Noodles"; numberOfSelected = 3; numberOfTotal = 7
            })
            add("b1", RichTextElement.ButtonProperty().apply { actionId = "cancel" })
            add("b2", RichTextElement.ButtonProperty().apply { actionId = "submit" })
        }
        val recorder = Recorder()

        RichTextRenderer(richText, recorder).render()

        assertEquals(listOf("start", "result"), recorder.events)
        val result = recorder.result!!
        // Markdown reaches onText through the visitor defaults.
        assertEquals(listOf("Lunch?", "**today**"), result.names)
        // The label is the actionId of the second button added, submit, not the first.
        assertEquals("submit", result.label)
        // Index takes the select's maxPickNum 2, and total takes its minPickNum 1.
        assertEquals(2, result.index)
        assertEquals(1, result.total)
        val option = result.entries.single()
        // Option fields map in order from action id, parameter name, parameter value, option case
        // and content.
        assertEquals(listOf("vote", "choice", "noodles", "A", "Noodles"),
            listOf(option.title, option.subtitle, option.source, option.key, option.pages))
        // isDisable true shows up as enabled true, and visible stays false.
        assertEquals(listOf(true, false), listOf(option.enabled, option.visible))
        // The selected count 3 and total 7 fill width and height.
        assertEquals(listOf(3, 7), listOf(option.width, option.height))
    }

    @Test
    fun noRichTextTellsTheListenerNothing() {
        val recorder = Recorder()

        RichTextRenderer(null, recorder).render()

        assertTrue(recorder.events.isEmpty())
    }
}
