/*
 * An RxJava Function from the edited result to a new list of segments; spans on the text are
 * dropped because only its characters are kept.
 */
package app.span;

import com.bytedance.ee.bear.sheet.inputbar.at.segment.BaseSegment;
import com.bytedance.ee.bear.sheet.inputbar.at.segment.TextSegment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import richtext.RichTextResult;

/** Turns the input bar's edited text back into the sheet's segments: its text as one text segment (none for empty text). */
public class SegmentUnformatter implements Function<RichTextResult, List<BaseSegment>> {
    @Override
    public List<BaseSegment> apply(RichTextResult result) {
        String text = result.getText().toString();
        List<BaseSegment> segments = new ArrayList<>();
        // Example: "" gives an empty list, while "ab" gives one TextSegment of "ab";
        // whitespace-only text still makes a segment.
        if (!text.isEmpty()) {
            segments.add(new TextSegment(text));
        }
        return segments;
    }
}
