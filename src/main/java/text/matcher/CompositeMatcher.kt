/*
 * A Matcher2 built from a list of other Matcher2 instances.
 */
package text.matcher

class CompositeMatcher<in T>(
    private val matchers: List<Matcher2<T>>
) : Matcher2<T>
