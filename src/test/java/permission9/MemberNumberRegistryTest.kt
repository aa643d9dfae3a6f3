/*
 * Checks a registry that sends a member count only to the listeners registered under the matching
 * key. A listener sits under one key at a time: registering it again moves it to the new key,
 * registering it under an empty key removes it, and unregister drops it whatever its key.
 */
package permission9

import callbacks2.MemberNumberListener
import org.junit.Assert.assertEquals
import org.junit.Test

class MemberNumberRegistryTest {

    /**
     * Keeps every count it is told, in order.
     */
    private class Counts : MemberNumberListener {
        val told = mutableListOf<Int>()
        override fun notifyMemberNumber(memberNumber: Int) {
            told.add(memberNumber)
        }
    }

    @Test
    fun onlyListenersOfTheKeyAreTold() {
        val registry = MemberNumberRegistry()
        val doc = Counts()
        val folder = Counts()
        registry.register("doc", doc)
        registry.register("folder", folder)
        registry.notifyMembers("doc", 3)
        // Counts sent with an empty or null key reach no listener.
        registry.notifyMembers("", 4)
        registry.notifyMembers(null, 5)
        assertEquals(listOf(3), doc.told)
        assertEquals(emptyList<Int>(), folder.told)
    }

    @Test
    fun registeringAgainMovesTheListenerAndAnEmptyKeyDropsIt() {
        val registry = MemberNumberRegistry()
        val listener = Counts()
        registry.register("doc", listener)
        registry.register("folder", listener)
        registry.notifyMembers("doc", 1)
        registry.notifyMembers("folder", 2)
        // The empty key removes the listener, so 3 goes unheard. The listener is then registered
        // under "doc" again but unregistered before 4 is sent, leaving only 2.
        registry.register("", listener)
        registry.notifyMembers("folder", 3)
        registry.register("doc", listener)
        registry.unregister(listener)
        registry.notifyMembers("doc", 4)
        assertEquals(listOf(2), listener.told)
    }
}
