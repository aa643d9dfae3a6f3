/*
 * Checks FieldUtils and TypeMatcher. FieldUtils reads and writes a private field declared on a
 * superclass through a subclass instance; it reads null for a missing field and ignores a write to
 * one. TypeMatcher.isAssignableWithBoxing follows Java assignment and widening rules, with boxing
 * conversions allowed only when its last flag is true.
 */
package reflect.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ReflectUtilsTest {
    /**
     * The field is private to Base, so the helpers must search up the class hierarchy from Child
     * to find it.
     */
    open class Base { private var secret = "hidden" }
    class Child : Base()

    @Test
    fun fieldOfASuperclassIsReadAndWrittenThroughTheChild() {
        val child = Child()
        assertEquals("hidden", FieldUtils.getFieldValue(child, "secret"))
        FieldUtils.setFieldValue(child, "secret", "changed")
        assertEquals("changed", FieldUtils.getFieldValue(child, "secret"))
    }

    @Test
    fun missingFieldReadsNullAndIsNotWritten() {
        assertNull(FieldUtils.getFieldValue(Child(), "nothing"))
        // This call must not throw; the write to a missing field is expected to be ignored.
        FieldUtils.setFieldValue(Child(), "nothing", 1)
    }

    @Test
    fun boxingAndWideningRules() {
        // int boxes to Integer, which is a Number, so this holds only with boxing on.
        assertTrue(TypeMatcher.isAssignableWithBoxing(Int::class.javaPrimitiveType, Number::class.java, true))
        assertFalse(TypeMatcher.isAssignableWithBoxing(Int::class.javaPrimitiveType, Number::class.java, false))
        // Integer unboxes to int, which then widens to long.
        assertTrue(TypeMatcher.isAssignableWithBoxing(Int::class.javaObjectType, Long::class.javaPrimitiveType, true))
        assertFalse(TypeMatcher.isAssignableWithBoxing(String::class.java, Int::class.javaPrimitiveType, true))
        // A null source type fits a reference type but never a primitive.
        assertFalse(TypeMatcher.isAssignableWithBoxing(null, Int::class.javaPrimitiveType, true))
        assertTrue(TypeMatcher.isAssignableWithBoxing(null, String::class.java, true))
    }
}
