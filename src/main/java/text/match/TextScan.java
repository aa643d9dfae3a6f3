/*
 * Static helpers scan a CharSequence forward or backward from a given index, treating space and
 * tab as blanks, and classify code points as punctuation or whitespace. Forward scans return the
 * length when they run off the end, backward scans return one below the lower bound, and searches
 * return -1 when nothing is found.
 */
package text.match;

public class TextScan {

    public static int indexOf(char target, CharSequence text, int start) {
        for (int index = start, length = text.length(); index < length; index++) {
            if (text.charAt(index) == target) {
                return index;
            }
        }
        return -1;
    }

    public static int indexOfLineBreak(CharSequence s, int start) {
        for (int i = start, length = s.length(); i < length; i++) {
            char ch = s.charAt(i);
            if (ch == '\r' || ch == '\n') {
                return i;
            }
        }
        return -1;
    }

    public static boolean containsNonSpace(CharSequence s) {
        int length = s.length();
        // Only the space character counts here, so a string made only of tabs is still reported as
        // containing a non-space.
        int pos = skipForward(' ', s, 0, length);
        return pos != length;
    }

    public static int skipForward(char ch, CharSequence s, int pos, int length) {
        while (pos < length && s.charAt(pos) == ch) pos++;
        return pos < length ? pos : length;
    }

    public static int skipSpacesForward(CharSequence s, int pos, int length) {
        while (pos < length) {
            char ch = s.charAt(pos);

            if (ch != '\t' && ch != ' ') {
                break;
            }
            pos++;
        }
        return pos < length ? pos : length;
    }

    /**
     * Walks left from startPos down to endPos inclusive; for "ab  " with startPos 3 and endPos 0
     * it stops at index 1, and if every char in the range is blank it returns endPos - 1.
     */
    public static int skipSpacesBackward(CharSequence s, int startPos, int endPos) {
        int pos = startPos;
        while (pos >= endPos) {
            char ch = s.charAt(pos);

            if (ch != '\t' && ch != ' ') {
                break;
            }
            pos--;
        }
        return pos >= endPos ? pos : endPos - 1;
    }

    public static boolean isBlank(CharSequence s) {
        int length = s.length();
        return skipSpacesForward(s, 0, length) == length;
    }

    public static boolean isTabOrSpaceAt(CharSequence s, int index) {
        if (index < s.length()) {
            char ch = s.charAt(index);
            return ch == '\t' || ch == ' ';
        }
        return false;
    }

    /**
     * Reads a full code point, so a surrogate pair starting at index is tested as one
     * supplementary character.
     */
    public static boolean isLetterAt(CharSequence s, int index) {
        int cp = Character.codePointAt(s, index);
        return Character.isLetter(cp);
    }

    /**
     * Same contract as skipSpacesBackward, but skips only the one given character.
     */
    public static int skipBackward(char ch, CharSequence s, int pos, int minPos) {
        while (pos >= minPos && s.charAt(pos) == ch) pos--;
        return pos >= minPos ? pos : minPos - 1;
    }

    public static boolean isPunctuation(int cp) {
        switch (Character.getType(cp)) {
            case Character.DASH_PUNCTUATION:
            case Character.START_PUNCTUATION:
            case Character.END_PUNCTUATION:
            case Character.CONNECTOR_PUNCTUATION:
            case Character.OTHER_PUNCTUATION:
            case Character.MATH_SYMBOL:
            case Character.CURRENCY_SYMBOL:
            case Character.MODIFIER_SYMBOL:
            case Character.OTHER_SYMBOL:
            case Character.INITIAL_QUOTE_PUNCTUATION:
            case Character.FINAL_QUOTE_PUNCTUATION:
                return true;
        }

        // These ASCII characters are accepted even if their Unicode category is not in the list
        // above.
        switch (cp) {
            case '<':
            case '>':
            case '|':
            case '^':
            case '$':
            case '+':
            case '`':
            case '=':
            case '~':
                return true;
        }

        return false;
    }

    /**
     * Newline, space, tab, carriage return, code point 12 and any Unicode space separator count as
     * whitespace.
     */
    public static boolean isWhitespace(int cp) {
        return cp == '\n'
                || cp == ' '
                || cp == '\t'
                || cp == '\r'
                || cp == 12
                || Character.getType(cp) == Character.SPACE_SEPARATOR;
    }
}
