/*
 * Checks that MinDigitsNumberMatcher's constructor throws IllegalArgumentException for a negative
 * minimum digit count and for a count of 10.
 */
package text.matcher

import org.junit.Test

class MinDigitsNumberMatcherTest {

    @Test(expected = IllegalArgumentException::class)
    fun negativeDigitCountIsRefused() {
        MinDigitsNumberMatcher<String>({ it.toIntOrNull() }, -1, null)
    }

    @Test(expected = IllegalArgumentException::class)
    fun digitCountBeyondAnIntIsRefused() {
        MinDigitsNumberMatcher<String>({ it.toIntOrNull() }, 10, null)
    }
}
