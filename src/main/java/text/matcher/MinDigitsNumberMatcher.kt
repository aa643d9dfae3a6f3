/*
 * A Matcher2 built from a number selector, a minimum and a nullable default. Construction throws
 * IllegalArgumentException unless the minimum is 0 through 9.
 */
package text.matcher

@Suppress("AddVarianceModifier")
class MinDigitsNumberMatcher<T>(
    private val numberSelector: (T) -> Int?,
    private val minimumValue: Int,
    private val defaultValue: Int?
) : Matcher2<T> {

    init {
        require(minimumValue >= 0) {
            "The minimum number of digits ($minimumValue) is negative"
        }
        require(minimumValue <= 9) {
            "The minimum number of digits ($minimumValue) exceeds the length of an Int"
        }
    }
}
