/*
 * Exercises ServiceRegistry lookup by class key across plain instances, providers, factories, weak
 * registrations and merging. Providers are the shared unit. Replacing a provider releases the old
 * one once. A merged registry sees the source's later unregister. Clearing the target leaves the
 * source's entries.
 */
package provider3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ServiceRegistryTest {

    /**
     * Provider that always returns its value and counts its release calls.
     */
    private class Counting<T>(private val value: T) : InstanceProvider<T> {
        var released = 0
        override fun provideInstance(): T? = value
        override fun release() {
            released++
        }
    }

    @Test
    fun registeredInstanceIsFoundByItsClassAndDroppedOnUnregister() {
        val registry = ServiceRegistry()
        registry.register(String::class.java, "service")
        assertEquals("service", registry.getInstance(String::class.java))
        // A class key with no registration gives null.
        assertNull(registry.getInstance(Int::class.javaObjectType))

        registry.unregister(String::class.java)
        assertNull(registry.getInstance(String::class.java))
    }

    @Test
    fun replacingReleasesTheOldProviderButNotTheSameOneAgain() {
        val registry = ServiceRegistry()
        val first = Counting("a")
        registry.registerProvider(String::class.java, first)
        // Registering the same provider object again does not release it.
        registry.registerProvider(String::class.java, first)
        assertEquals(0, first.released)

        // A different provider for the key releases the previous one once and serves lookups from
        // then on.
        registry.registerProvider(String::class.java, Counting("b"))
        assertEquals(1, first.released)
        assertEquals("b", registry.getInstance(String::class.java))
    }

    @Test
    fun instanceOfAnotherTypeThanTheKeyGivesNull() {
        val registry = ServiceRegistry()
        // The unchecked casts put a StringBuilder under CharSequence and a String under Number.
        // getInstance returns the value only when it is an instance of the key class.
        @Suppress("UNCHECKED_CAST")
        registry.registerProvider(CharSequence::class.java, Counting(StringBuilder("x")) as InstanceProvider<CharSequence>)
        assertEquals("x", registry.getInstance(CharSequence::class.java).toString())
        @Suppress("UNCHECKED_CAST")
        registry.registerProvider(Number::class.java, Counting("not a number") as InstanceProvider<Number>)
        assertNull(registry.getInstance(Number::class.java))
    }

    @Test
    fun factoryMakesAFreshInstanceOnEachLookup() {
        val registry = ServiceRegistry()
        // Each getInstance runs the lambda again, so two lookups give distinct objects.
        registry.registerFactory(Any::class.java) { Any() }
        assertNotSame(registry.getInstance(Any::class.java), registry.getInstance(Any::class.java))
    }

    @Test
    fun mergeSharesProvidersAndReleasedProvidersGiveNothing() {
        val source = ServiceRegistry()
        val value = Any()
        // The test keeps its own strong reference in value, so the weak registration still finds
        // it below.
        source.registerWeak(Any::class.java, value)
        source.register(String::class.java, "kept")
        val target = ServiceRegistry()
        // The target now shares the source's providers. Unregistering in the source releases the
        // shared weak provider, and after that the target gets null.
        target.merge(source)
        assertSame(value, target.getInstance(Any::class.java))

        source.unregister(Any::class.java)
        assertNull(target.getInstance(Any::class.java))
        // Clearing the target drops only the target's entries, and the source still serves "kept".
        target.clear()
        assertNull(target.getInstance(String::class.java))
        assertEquals("kept", source.getInstance(String::class.java))
    }
}
