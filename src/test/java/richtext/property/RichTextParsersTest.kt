/*
 * Checks the JSON property parsers, each of which reads its own named child object of an element's
 * JSON into a RichTextElement property. A child that is absent, an unknown enum number or a value
 * of the wrong type all end in the property's default values rather than an exception.
 */
package richtext.property

import com.google.gson.JsonParser
import com.ss.android.lark.widget.richtext.Image
import com.ss.android.lark.widget.richtext.RichTextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RichTextParsersTest {

    /**
     * Parses a JSON literal and returns its top-level object.
     */
    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    @Test
    fun anchorAndTextKindsReadTheirOwnChild() {
        val anchor = AnchorParser().parse(json("""{"anchor":{"href":"https://a.b","content":"A","isCustom":true}}"""))
        assertEquals("https://a.b", anchor.href)
        assertEquals("A", anchor.content)
        assertTrue(anchor.isCustom)

        // BoldParser reads only the "bold" child, so the "text" child's content is ignored.
        val bold = BoldParser().parse(json("""{"bold":{"content":"B","numberOfLines":2},"text":{"content":"T"}}"""))
        assertEquals("B", bold.content)
        assertEquals(2, bold.numberOfLines)
        // With no "underline" child the content stays empty, even though a "text" child is
        // present.
        assertEquals("", UnderlinePropertyParser().parse(json("""{"text":{"content":"T"}}""")).content)
    }

    @Test
    fun badOrMissingDataGivesTheDefaultProperty() {
        // A source number with no matching value throws away the whole link, so even the given url
        // is dropped.
        val link = LinkParser().parse(json("""{"link":{"url":"u","source":99}}"""))
        assertEquals("", link.url)
        assertEquals("u", LinkParser().parse(json("""{"link":{"url":"u","source":1}}""")).url)
        assertEquals("", TextPropertyParser().parse(json("{}")).content)
        // An originHeight that is not a number leaves the whole image at its defaults, width 0
        // included.
        assertEquals(0, ImageParser().parse(json("""{"image":{"originHeight":"tall"}}""")).originWidth)
    }

    @Test
    fun listsAndMediaMapTheirNumbers() {
        val ol = OLPropertyParser().parse(json("""{"ol":{"type":3,"start":4}}"""))
        // Type number 3 maps to lowercase roman, and the start is copied as is.
        assertEquals(RichTextElement.OLProperty.Type.LOWERCASE_ROMAN, ol.type)
        assertEquals(4, ol.start)
        assertEquals(RichTextElement.ULProperty.Type.DISC, ULPropertyParser().parse(json("""{"ul":{"type":1}}""")).type)

        val media = MediaPropertyParser().parse(
            json("""{"media":{"key":"k","size":12,"source":7,"originImage":{"key":"ik","type":1,"width":3}}}""")
        )
        assertEquals("k", media.key)
        assertEquals(12L, media.size)
        // Here an unknown source number becomes null rather than a default.
        assertNull(media.source)
        assertEquals("ik", media.originImage.key)
        // The nested originImage is parsed into an Image, with type 1 mapping to ORIGIN.
        assertEquals(Image.Type.ORIGIN, media.originImage.type)
        assertEquals(3, media.originImage.width)
        assertEquals("", MediaPropertyParser().parse(json("{}")).key)
    }
}
