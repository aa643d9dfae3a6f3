package app.span

import com.bytedance.ee.bear.sheet.inputbar.at.segment.BaseSegment
import com.bytedance.ee.bear.sheet.inputbar.at.segment.TextSegment
import io.reactivex.functions.Function
import richtext.RichTextResult

/** Turns the input bar's edited text back into the sheet's segments: its text as one text segment (none for empty text). */
class SegmentUnformatter : Function<RichTextResult, List<BaseSegment>> {
    override fun apply(result: RichTextResult): List<BaseSegment> {
        val text = result.text.toString()
        return if (text.isEmpty()) emptyList() else listOf(TextSegment(text))
    }
}
