/*
 * Wraps text, with null read as an empty string, in a SpannableString and colours parts of it with
 * ForegroundColorSpans. The keyword overloads all go through colorAll, which finds
 * case-insensitive matches with indexOfIgnoreCase. highlightAndEllipsize first finds the earliest
 * keyword, trims the front behind an ellipsis when the text is too wide, and then colours the
 * trimmed text.
 */
package com.ss.android.lark.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.List;

/** Text checks and the keyword highlighting of search results. */
public final class StringUtils2 {

    private static final String ELLIPSIS = "\u2026";

    private StringUtils2() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * The text with the highlighted part coloured: the first occurrence of the highlight text
     * from start on, or else the range start..end (clamped to the text).
     */
    public static SpannableString highlight(CharSequence text, int start, int end, String highlightText, int color) {
        SpannableString result = new SpannableString(text == null ? "" : text);
        int length = result.length();
        int from = Math.max(0, Math.min(start, length));
        // Clamping keeps the range inside the text and never reversed. For length 10, start -3 and
        // end 20 give 0..10, while start 8 and end 5 give 8..8, an empty range that gets no span.
        int to = Math.max(from, Math.min(end, length));
        if (!TextUtils.isEmpty(highlightText)) {
            // Unlike the keyword overloads, this search is case-sensitive and starts at the
            // clamped start. A match replaces the range; a miss keeps it.
            int found = result.toString().indexOf(highlightText, from);
            if (found >= 0) {
                from = found;
                to = found + highlightText.length();
            }
        }
        if (to > from) {
            result.setSpan(new ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    /** The text with every occurrence of the keyword (ignoring case) coloured. */
    public static SpannableString highlight(CharSequence text, String keyword, int color) {
        SpannableString result = new SpannableString(text == null ? "" : text);
        colorAll(result, keyword, color);
        return result;
    }

    /** The text with every occurrence of each keyword (ignoring case) coloured. */
    public static SpannableString highlight(CharSequence text, List<?> keywords, int color) {
        SpannableString result = new SpannableString(text == null ? "" : text);
        if (keywords != null) {
            for (Object keyword : keywords) {
                if (keyword != null) {
                    colorAll(result, keyword.toString(), color);
                }
            }
        }
        return result;
    }

    /**
     * The text with every keyword coloured; where the text is wider than the width, its start is
     * cut (and marked with an ellipsis) so that the first keyword found still shows.
     */
    public static SpannableString highlightAndEllipsize(CharSequence text, List<?> keywords, TextPaint paint, int width, int color) {
        String source = text == null ? "" : text.toString();
        int keywordStart = -1;
        int keywordEnd = -1;
        if (keywords != null) {
            for (Object keyword : keywords) {
                if (keyword == null || keyword.toString().isEmpty()) {
                    continue;
                }
                int index = indexOfIgnoreCase(source, keyword.toString(), 0);
                // The earliest match over all keywords wins, and at an equal index the keyword
                // earlier in the list is kept.
                if (index >= 0 && (keywordStart < 0 || index < keywordStart)) {
                    keywordStart = index;
                    keywordEnd = index + keyword.toString().length();
                }
            }
        }
        CharSequence shown = text == null ? "" : text;
        // Trimming happens only when the keyword is not already at index 0 and both the whole text
        // and the text through the keyword's end are wider than the width.
        if (keywordStart > 0 && paint != null && width > 0 && paint.measureText(source) > width
                && paint.measureText(source, 0, keywordEnd) > width) {
            int offset = keywordStart;
            // Moves left one character at a time while the ellipsis plus the text from offset-1
            // through the keyword's end still fits. If the ellipsis plus ten characters fit and a
            // four-character keyword sits at 30..34, offset stops at 24. A keyword wider than the
            // width leaves offset at keywordStart.
            while (offset > 0 && paint.measureText(ELLIPSIS + source.substring(offset - 1, keywordEnd)) <= width) {
                offset--;
            }
            shown = ELLIPSIS + source.substring(offset);
        }
        SpannableString result = new SpannableString(shown);
        // Colouring runs on the trimmed text, so a match cut off at the front gets no span.
        if (keywords != null) {
            for (Object keyword : keywords) {
                if (keyword != null) {
                    colorAll(result, keyword.toString(), color);
                }
            }
        }
        return result;
    }

    private static int indexOfIgnoreCase(String source, String keyword, int from) {
        // The loop stops once fewer characters than the keyword's length remain, so a keyword
        // longer than the rest returns -1.
        for (int index = from; index + keyword.length() <= source.length(); index++) {
            if (source.regionMatches(true, index, keyword, 0, keyword.length())) {
                return index;
            }
        }
        return -1;
    }

    private static void colorAll(SpannableString text, String keyword, int color) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        String source = text.toString();
        int index = indexOfIgnoreCase(source, keyword, 0);
        while (index >= 0) {
            text.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching resumes after the match, so matches never overlap: keyword aa in aaa is
            // coloured only at 0..2.
            index = indexOfIgnoreCase(source, keyword, index + keyword.length());
        }
    }
}
