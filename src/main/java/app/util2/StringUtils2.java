/*
 * Splits text at fixed separators, cuts the query off a path, and widens a range to whole words
 * with the platform's word break rules.
 */
package app.util2;

import java.text.BreakIterator;

/**
 * String helpers: splitting dates and times at their separators, dropping a URL's query, and
 * cutting a text at word bounds.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /** "2024/5/1" to {"2024", "5", "1"}. */
    public static String[] splitSlash(String text) {
        // String.split drops trailing empty parts, so "2024/5/" gives {"2024", "5"}, and an empty
        // text gives {""}.
        return text.split("/");
    }

    /** "2024-5-1" to {"2024", "5", "1"}. */
    public static String[] splitDash(String text) {
        return text.split("-");
    }

    /** "1 12:30" to {"1", "12:30"}. */
    public static String[] splitSpace(String text) {
        return text.split(" ");
    }

    /** "12:30" to {"12", "30"}. */
    public static String[] splitColon(String text) {
        return text.split(":");
    }

    /** The path or URL without its query ("a/b.png?x=1" to "a/b.png"); null stays null. */
    public static String stripQuery(String path) {
        if (path == null) {
            return null;
        }
        int index = path.indexOf('?');
        return index < 0 ? path : path.substring(0, index);
    }

    /**
     * The part of text from start to end, widened to the bounds of the words that start and end
     * fall in (a word is not cut in half).
     */
    public static String expandToWordBounds(String text, int start, int end) {
        if (text == null) {
            return null;
        }
        // Clamps both ends into the text and keeps the end at or after the start, so an end before
        // the start gives an empty result.
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        // Offset 0 and the text's length are always word bounds, so only inner offsets move; for
        // "hello world" with 2 and 8, from goes back to 0 and to goes forward to 11, giving the
        // whole text.
        if (from > 0 && !words.isBoundary(from)) {
            from = words.preceding(from);
        }
        if (to < text.length() && !words.isBoundary(to)) {
            to = words.following(to);
        }
        return text.substring(from, to);
    }
}
