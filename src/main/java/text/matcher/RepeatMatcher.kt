/*
 * A Matcher2 wrapping another matcher together with an Int length.
 */
package text.matcher

class RepeatMatcher<T>(
    private val matcher: Matcher2<T>,
    private val length: Int
) : Matcher2<T>
