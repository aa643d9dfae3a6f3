/*
 * Tests AnchorResolver and SpanResolver. AnchorResolver turns an anchor property into an anchor
 * node when matchesProperty accepts it. SpanResolver finds link matches in text and maps each to a
 * resolved node with its range. Both return a result with a success flag and a value, and both are
 * bound to an AnchorEditorContext that wraps a FunctionEditText.
 */
package richtext.anchor

import android.text.Spannable
import android.text.SpannableString
import com.ss.android.lark.keyboard.edittext2.base.FunctionEditText
import com.ss.android.lark.keyboard.edittext2.utils.LinkDetector
import com.ss.android.lark.widget.richtext.RichTextElement
import keyboard.anchor.AnchorEditorContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import richtext4.AnchorNode

@RunWith(RobolectricTestRunner::class)
class AnchorResolverTest {
    private val context = AnchorEditorContext(FunctionEditText(RuntimeEnvironment.getApplication()))

    private val resolver = object : AnchorResolver<AnchorNode>(context) {
        // Only https links match, and createAnchor keeps the anchor's visible content.
        override fun matchesProperty(input: RichTextElement.AnchorProperty) = input.href.startsWith("https://")
        override fun createAnchor(input: RichTextElement.AnchorProperty) = AnchorNode(input.content)
    }

    @Test
    fun onlyMatchingPropertiesBecomeAnchors() {
        val matching = resolver.resolve(RichTextElement.AnchorProperty().apply { href = "https://a.b"; content = "site" })
        // An ftp href fails matching, so no anchor is created.
        val other = resolver.resolve(RichTextElement.AnchorProperty().apply { href = "ftp://a.b" })

        assertTrue(matching.success)
        assertEquals("site", matching.value!!.content)
        assertFalse(other.success)
        assertNull(other.value)
    }

    @Test
    fun foundLinksSpanTheirTextAndNoLinkIsAFailureWithAnEmptyList() {
        // A minimal provider for SpanResolver; createEditor throws because these checks never
        // reach it.
        val provider = object : AnchorEditorProvider<AnchorNode> {
            override fun resolveProperties(editor: AnchorEditorContext) = resolver
            override fun resolveSpans(editor: AnchorEditorContext) = SpanResolver.emptyResolver<AnchorNode>()
            override fun createEditor(editor: AnchorEditorContext, node: AnchorNode): AnchorEditor<AnchorNode> = throw UnsupportedOperationException()
            override fun getType() = AnchorNode::class.java
        }
        val spans = object : SpanResolver<AnchorNode>(provider, context) {
            override fun findSpans(input: Spannable) =
                Regex("https://\\S+").findAll(input).map { LinkDetector.LinkMatch(it.range.first, it.value) }.toList()
            override fun toResolvedInfo(match: LinkDetector.LinkMatch) = AnchorNode(match.text)
        }

        val found = spans.resolve(SpannableString("see https://a.b now"))
        val none = spans.resolve(SpannableString("nothing"))

        assertTrue(found.success)
        // The range ends one past the link's last character.
        assertEquals(4..15, found.value!!.single().range)
        assertFalse(none.success)
        // No match still gives a list, an empty one, with success false.
        assertEquals(emptyList<Any>(), none.value)
        // The empty resolver finds nothing, even in text that holds a link.
        assertFalse(SpanResolver.emptyResolver<AnchorNode>().resolve(SpannableString("https://a.b")).success)
    }
}
