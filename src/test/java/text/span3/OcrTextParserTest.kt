/*
 * Builds an OCR response by hand and checks how OcrTextParser.buildText joins its lines into text
 * and how parse then marks entities on that text. Lines within a region are joined by a space,
 * except where one entity runs across the join, and regions are parted by a blank line. Which
 * lines appear is chosen by the picked flag of each OcrResultItem unless isShowAll is set. parse
 * must run on the text that buildText returned, because the span offsets it sets are checked
 * against that text.
 */
package text.span3

import android.app.Activity
import com.ss.android.lark.pb.pan.ImageOCRResponse
import ocr.OcrResultItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OcrTextParserTest {
    private fun response(): ImageOCRResponse = ImageOCRResponse().apply {
        mlines = listOf("Call 138", "0013 8000", "料理", "www.example.com").map { ImageOCRResponse.Line().apply { mtext = it } }
        mregions = listOf(
            ImageOCRResponse.Region().apply { mline_ids = listOf(0, 1) },
            ImageOCRResponse.Region().apply { mline_ids = listOf(2, 3) }
        )
        mtype_to_entities = mapOf(
            ImageOCRResponse.EntityType.PHONE.value to entities("13800138000", 0L, 1L),
            ImageOCRResponse.EntityType.URL.value to entities("www.example.com", 3L)
        )
    }

    private fun entities(text: String, vararg lines: Long) = ImageOCRResponse.Entities().apply {
        mlist = listOf(ImageOCRResponse.Entity().apply {
            mtext = text
            mline_msgs = lines.map { ImageOCRResponse.LineMsg().apply { mline_id = it } }
        })
    }

    /**
     * One OcrResultItem per index, picked or not; in these tests index i decides whether line i is
     * shown.
     */
    private fun items(vararg picked: Boolean) = ArrayList(picked.mapIndexed { i, p -> OcrResultItem(i, OcrResultItem.Region(p)) })

    @Test
    fun linesJoinByRegionWithoutASpaceWhereAnEntityRunsOnAndLinksAreMarked() {
        val data = response().apply { mlines[1].mtext = "00138000" }
        val text = OcrTextParser.buildText(items(true, true, true, true), data, isShowAll = false)
        assertEquals("Call 13800138000\n\n料理 www.example.com", text.toString())

        OcrTextParser.parse(Robolectric.buildActivity(Activity::class.java).get(), text, data)
        val phone = text.getSpans(0, text.length, PhoneSpan::class.java).single()
        // The phone span starts at 5, right after the five characters of "Call ".
        assertEquals(5, text.getSpanStart(phone))
        val url = text.getSpans(0, text.length, UrlSpan::class.java).single()
        assertEquals("www.example.com", text.substring(text.getSpanStart(url), text.getSpanEnd(url)))
    }

    @Test
    fun onlyPickedRegionsAreShownUnlessAllAreAsked() {
        val data = response()
        assertEquals("料理 www.example.com", OcrTextParser.buildText(items(false, false, true, true), data, false).toString())
        assertEquals(
            "Call 1380013 8000\n\n料理 www.example.com",
            OcrTextParser.buildText(items(false, false, true, true), data, true).toString()
        )
    }

    @Test
    fun anEntityLineWithoutALineIdIsPassedOver() {
        val data = response().apply {
            mtype_to_entities = mapOf(ImageOCRResponse.EntityType.PHONE.value to entities("13800138000", 0L, 1L).apply {
                mlist[0].mline_msgs = listOf(ImageOCRResponse.LineMsg()) + mlist[0].mline_msgs
            })
        }
        assertEquals("Call 1380013 8000", OcrTextParser.buildText(items(true, true, false, false), data, false).toString())
    }
}
