/*
 * Checks EventRegistryImpl's two kinds of slots, both keyed by interface class. addFirst keeps a
 * single consumer, and the latest one wins. addIfAbsent2 keeps a list in insertion order that
 * skips duplicates until they are removed. clear empties both kinds.
 */
package app.event.bus

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class EventRegistryImplTest {

    /**
     * Marker interfaces used only as registry keys.
     */
    private interface Opener : Component2
    private interface Watcher : EventMarker

    @Test
    fun latestUniqueConsumerWinsAndSharedConsumersAreKeptOnceUntilRemoved() {
        val registry = EventRegistryImpl()
        val first = object : Opener {}
        val second = object : Opener {}
        registry.addFirst(Opener::class.java, first)
        registry.addFirst(Opener::class.java, second)
        assertSame(second, registry.getFirst(Opener::class.java))

        val a = object : Watcher {}
        val b = object : Watcher {}
        registry.addIfAbsent2(Watcher::class.java, a)
        // Adding a again is ignored, so a appears once, ahead of b.
        registry.addIfAbsent2(Watcher::class.java, a)
        registry.addIfAbsent2(Watcher::class.java, b)
        assertEquals(listOf(a, b), registry.getAll(Watcher::class.java).toList())

        registry.remove(Watcher::class.java, a)
        assertEquals(listOf(b), registry.getAll(Watcher::class.java).toList())

        registry.clear()
        assertNull(registry.getFirst(Opener::class.java))
        assertEquals(0, registry.getAll(Watcher::class.java).count())
    }
}
