/*
 * Checks PrefixSpanHelper, which picks the prefix drawn before a list item or quote, together with
 * its label and spacing, and checks the leading margin of PrefixMarginSpan. Labels come from an
 * OLProperty's start and type plus the item's index. Prefix kinds come from the property class and
 * its type. Margins come from dimension resources scaled by nesting level.
 */
package richtext.prefix

import com.ss.android.lark.utils.UIHelper
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.span.PrefixSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefixSpanHelperTest {

    @Test
    fun orderedLabelsCountFromTheStartInEachNumbering() {
        val ol = RichTextElement.OLProperty()
        ol.start = 0
        // A start of 0 at index 0 still gives "1.".
        assertEquals("1.", PrefixSpanHelper.getOrderedLabel(ol, 0))
        ol.start = 5
        ol.type = RichTextElement.OLProperty.Type.UPPERCASE_A
        // Start 5 plus index 2 is the seventh number, so the uppercase-letter type shows G.
        assertEquals("G.", PrefixSpanHelper.getOrderedLabel(ol, 2))
        // Roman types spell out the whole number in lower or upper case: 1994 is mcmxciv.
        assertEquals("mcmxciv.", PrefixSpanHelper.formatOrderedLabel(RichTextElement.OLProperty.Type.LOWERCASE_ROMAN, 1994))
        assertEquals("IV.", PrefixSpanHelper.formatOrderedLabel(RichTextElement.OLProperty.Type.UPPERCASE_ROMAN, 4))
    }

    @Test
    fun prefixKindFollowsTheListAndIndentGrowsPerLevel() {
        val ul = RichTextElement.ULProperty()
        ul.type = RichTextElement.ULProperty.Type.DISC
        assertEquals(PrefixSpan.Type.FILL_CIRCLE, PrefixSpanHelper.getPrefixType(ul))
        ul.type = RichTextElement.ULProperty.Type.NONE
        assertEquals(PrefixSpan.Type.NONE, PrefixSpanHelper.getPrefixType(ul))
        assertEquals(PrefixSpan.Type.LIST_NUM, PrefixSpanHelper.getPrefixType(RichTextElement.OLProperty()))
        assertEquals(PrefixSpan.Type.QUOTE, PrefixSpanHelper.getPrefixType(RichTextElement.QuoteProperty()))

        val floor = UIHelper.getDimens(com.ss.android.lark.richtext.R.dimen.li_prefix_floor_left_margin)
        val num = UIHelper.getDimens(com.ss.android.lark.richtext.R.dimen.li_prefix_mark_num_margin)
        // The left margin is one number-mark margin plus one floor margin per level, so level 2
        // adds two floor margins.
        assertEquals((num + 2 * floor).toFloat(), PrefixSpanHelper.getLeftMargin(2, PrefixSpan.Type.LIST_NUM), 0f)
        assertEquals(0f, PrefixSpanHelper.getBorderWidth(PrefixSpan.Type.FILL_RECT), 0f)
        // The right edge 40.3 plus the margin 8 is 48.3, returned as the int 48.
        assertEquals(48, PrefixMarginSpan.Builder().rightEdge(40.3f).margin(8f).build().getLeadingMargin(true))
    }
}
