/*
 * Lowercases a string using English locale rules, and turns null into an empty string.
 */
package text.util2;

import java.util.Locale;

public final class Strings {
    public static String toLowerCaseOrEmpty(String str) {
        return str != null ? str.toLowerCase(Locale.ENGLISH) : "";
    }
}
