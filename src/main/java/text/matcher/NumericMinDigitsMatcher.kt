/*
 * A Matcher2 built from a number selector and a digit count. Construction throws
 * IllegalArgumentException for counts outside 0 through 9.
 */
package text.matcher

@Suppress("AddVarianceModifier")
class NumericMinDigitsMatcher<T>(
    private val numberSelector: (T) -> Int?,
    private val minimumDigits: Int
) : Matcher2<T> {

    init {
        require(minimumDigits >= 0) {
            "The minimum number of digits ($minimumDigits) is negative"
        }
        require(minimumDigits <= 9) {
            "The minimum number of digits ($minimumDigits) exceeds the length of an Int"
        }
    }
}
