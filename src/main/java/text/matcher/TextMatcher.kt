/*
 * A Matcher2 holding one fixed text string, usable for any T.
 */
package text.matcher

class TextMatcher<T>(
    private val text: String
) : Matcher2<T>
