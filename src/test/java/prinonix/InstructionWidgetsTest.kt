/*
 * Feeds JSON templates to the feature selector and input box widgets and checks what each would
 * send. The template has one option panel with casual selected and three drop-down boxes: lang
 * with default id fr, len with index 1, and off, which is disabled. The feature selector's sent
 * string is searched for quoted ids.
 */
package prinonix

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstructionWidgetsTest {
    private val template = """
        {"featureOptionPanelList":[{"id":"style","optionList":[{"id":"formal"},{"id":"casual","selected":1}]}],
         "dropDownBoxList":[{"key":"lang","defaultId":"fr","options":[{"id":"en"},{"id":"fr"}]},
                            {"key":"len","index":1,"options":[{"id":"short"},{"id":"long"}]},
                            {"key":"off","isDisabled":true,"index":0,"options":[{"id":"x"}]}]}
    """.trimIndent()

    // Job: the feature selector takes a template, preselects each box's default (its id, else
    // its index; none when disabled) and sends only what is selected.
    @Test
    fun featureSelectorSendsTheSelectedOptions() {
        val widget = FeatureSelectorWidget()
        assertTrue(widget.buildInstruction(template).success)
        val sent = widget.getInstructionName()!!
        assertTrue(sent.contains("\"fr\""))
        assertTrue(sent.contains("\"long\""))
        assertTrue(sent.contains("\"casual\""))
        assertFalse(sent.contains("\"en\""))
        assertFalse(sent.contains("\"off\""))

        // Restoring a state whose lang box holds en puts en in what is sent.
        widget.restoreComponentState("""{"dropDownBoxList":[{"key":"lang","options":[{"id":"en"}]}]}""", false)
        assertTrue(widget.getInstructionName()!!.contains("\"en\""))
    }

    // A template without option panels is refused and the one before is kept; bad JSON is refused
    // with the parser's message.
    @Test
    fun featureSelectorRefusesTemplatesWithoutPanels() {
        val widget = FeatureSelectorWidget()
        widget.buildInstruction(template)
        // A template with an empty dropDownBoxList and no featureOptionPanelList is refused, and
        // the style panel from the first template remains.
        val refused = widget.buildInstruction("""{"dropDownBoxList":[]}""")
        assertEquals("feature option is empty", refused.message)
        assertEquals("style", widget.getFeature()!!.featureOptionPanelList!!.single().id)
        // A lone "{" is cut-off JSON, so the parse fails.
        assertFalse(widget.buildInstruction("{").success)
    }

    // Job: the input box is usable only with an enabled template and some text.
    @Test
    fun inputBoxNeedsAnEnabledTemplateAndText() {
        val widget = InputBoxWidget()
        // An empty template fails and sets no instruction name.
        assertFalse(widget.buildInstruction("").success)
        assertNull(widget.getInstructionName())
        assertTrue(widget.buildInstruction("""{"enabled":true}""").success)
        // An enabled template is not enough: with no text yet, isEnabled is false.
        assertFalse(widget.isEnabled())
        widget.setText("summarise this")
        assertTrue(widget.isEnabled())
        // A restored state with enabled false turns it off even though text is set.
        widget.restoreComponentState("""{"enabled":false}""", true)
        assertFalse(widget.isEnabled())
    }
}
