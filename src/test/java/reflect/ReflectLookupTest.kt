/*
 * Checks two reflection helpers. ClassHierarchy.getAllInterfaces lists a class's own interfaces,
 * then those they extend, then those of its superclasses. MethodFinder2.findMethod finds a public
 * method by name, or throws NoSuchMethodException when none exists.
 */
package reflect

import org.junit.Assert.assertEquals
import org.junit.Test

class ReflectLookupTest {
    interface A
    interface B : A
    interface C
    open class Parent : C
    class Kid : Parent(), B

    @Test
    fun interfacesComeInDeclarationOrderThenThoseOfSuperclasses() {
        // Kid declares B, B extends A, and Parent declares C, which gives B, A, C.
        assertEquals(listOf(B::class.java, A::class.java, C::class.java), ClassHierarchy.getAllInterfaces(Kid::class.java))
    }

    @Test
    fun publicMethodIsFoundAndMissingOneThrows() {
        assertEquals("length", MethodFinder2.findMethod(String::class.java, "length").name)
        try {
            MethodFinder2.findMethod(String::class.java, "noSuchMethod")
            throw AssertionError("expected NoSuchMethodException")
        } catch (expected: NoSuchMethodException) {
        }
    }
}
