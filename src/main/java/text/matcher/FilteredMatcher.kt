/*
 * Wraps a matcher together with a condition on T and a default Boolean.
 */
package text.matcher

class FilteredMatcher<T>(
    private val matcher: Matcher2<T>,
    private val condition: (T) -> Boolean,
    private val default: Boolean
) : Matcher2<T>
