/*
 * Holds pairs, each pairing a condition on T with a matcher.
 */
package text.matcher

class ConditionalMatcher<in T>(
    private val conditionalMatchers: List<Pair<(T) -> Boolean, Matcher2<T>>>
) : Matcher2<T>
