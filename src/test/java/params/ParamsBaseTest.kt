/*
 * Checks ParamsBase equality and hashing: two objects are equal when they are of the same class
 * and the values from getObjects match, with arrays compared by content.
 */
package params

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ParamsBaseTest {

    private class Size(val w: Int, val tags: Array<String>) : ParamsBase() {
        override fun getObjects(): Array<Any> = arrayOf(w, tags)
    }

    private class Other(val w: Int, val tags: Array<String>) : ParamsBase() {
        override fun getObjects(): Array<Any> = arrayOf(w, tags)
    }

    @Test
    fun equalityAndHashFollowTheListedValuesAndTheClass() {
        val a = Size(1, arrayOf("x"))
        val b = Size(1, arrayOf("x"))
        // Two separate arrays with the same contents still compare equal, so arrays are compared
        // element by element.
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, Size(2, arrayOf("x")))
        // The same values in a different class are not equal.
        assertNotEquals(a as Any, Other(1, arrayOf("x")) as Any)
    }
}
