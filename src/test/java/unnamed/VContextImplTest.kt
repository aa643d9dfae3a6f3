/*
 * Checks the scoped component store VContextImpl. Lookups fall back from a child scope to its
 * parent, and scopes refuse cycles. Lifecycle components vanish once their owner is destroyed, and
 * replaced or removed data is handled. Components are keyed by KClass, and an entry in a nearer
 * scope shadows one in an ancestor. EmptyVContext is checked as a store that ignores every attach.
 */
package unnamed

import app.base.ParentLifecycleOwner
import com.valreria.ui.arch.context.internal.VStateImpl
import component3.Ability
import component3.Component2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VContextImplTest {
    /**
     * Player is the lookup key. SimplePlayer has no lifecycle, while OwnedPlayer reports
     * destruction through a mutable flag.
     */
    interface Player : Ability
    private class SimplePlayer : Player
    private class OwnedPlayer(var destroyed: Boolean) : Player, ParentLifecycleOwner {
        override fun isDestroyed() = destroyed
    }
    /**
     * A data class, so the equality checks compare the text rather than the instance.
     */
    private data class Title(val text: String) : Component2

    @Test
    fun lookupsMissingInAScopeWalkUpToItsParentsAndTheNearestScopeWins() {
        val root = VContextImpl()
        val child = VContextImpl()
        // attachScope makes root the parent that child consults for anything it lacks.
        child.attachScope(root)
        val rootPlayer = SimplePlayer()
        root.attachLifecycleComponentByKClass(rootPlayer, Player::class)
        root.attachComponentByKClass(Title("root"), Title::class)

        assertSame(rootPlayer, child.findLifecycleComponentByKClass(Player::class))
        assertEquals(Title("root"), child.requireComponentByKClass(Title::class))

        val childPlayer = SimplePlayer()
        // Attaching in the child shadows the root's entries for lookups made from the child, while
        // root still answers with its own.
        child.attachLifecycleComponentByKClass(childPlayer, Player::class)
        child.attachComponentByKClass(Title("child"), Title::class)
        assertSame(childPlayer, child.findLifecycleComponentByKClass(Player::class))
        assertEquals(Title("child"), child.getComponentByKClass(Title::class))
        assertEquals(Title("root"), root.getComponentByKClass(Title::class))
    }

    @Test
    fun aScopeCannotBecomeItsOwnAncestor() {
        val root = VContextImpl()
        val child = VContextImpl()
        child.attachScope(root)
        // Making root a child of its own child, or of itself, would form a cycle and throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { root.attachScope(child) }
        assertThrows(IllegalStateException::class.java) { root.attachScope(root) }
    }

    @Test
    fun destroyedOwnersAndRemovedDataAreNotFoundAndReplacedDataIsDestroyed() {
        val scope = VContextImpl()
        val owner = OwnedPlayer(destroyed = false)
        scope.attachLifecycleComponentByKClass(owner, Player::class)
        assertSame(owner, scope.requireLifecycleComponentByKClass(Player::class))
        owner.destroyed = true
        // Once the owner reports destroyed, requireLifecycleComponentByKClass returns null,
        // whereas findLifecycleComponentByKClass throws IllegalStateException.
        assertNull(scope.requireLifecycleComponentByKClass(Player::class))
        assertThrows(IllegalStateException::class.java) { scope.findLifecycleComponentByKClass(Player::class) }

        scope.attachComponentByKClass(Title("a"), Title::class)
        // observeComponentByKClass returns the state holding the current value. Attaching new data
        // under the same key destroys that holder.
        val first = scope.observeComponentByKClass(Title::class) as VStateImpl<Title>
        scope.attachComponentByKClass(Title("b"), Title::class)
        assertTrue(first.isDestroyed)
        assertEquals(Title("b"), scope.getComponentByKClass(Title::class))

        // After removal, get returns null and require throws.
        scope.removeComponentByKClass(Title::class)
        assertNull(scope.getComponentByKClass(Title::class))
        assertThrows(IllegalStateException::class.java) { scope.requireComponentByKClass(Title::class) }
    }

    @Test
    fun theEmptyContextHoldsNothing() {
        val empty = EmptyVContext()
        // The attach is accepted without error, but nothing is stored.
        empty.attachComponentByKClass(Title("a"), Title::class)
        assertNull(empty.getComponentByKClass(Title::class))
        assertNull(empty.requireLifecycleComponentByKClass(Player::class))
        assertThrows(IllegalStateException::class.java) { empty.requireComponentByKClass(Title::class) }
    }
}
