/*
 * A Matcher2 holding a function that extracts a String from each T.
 */
package text.matcher

class TextSelectorMatcher<T>(
    private val textSelector: (T) -> String
) : Matcher2<T>
