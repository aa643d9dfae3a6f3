/*
 * Robolectric tests for the snapshot observer helpers, using Recorder to log every callback into
 * calls. collectObservers folds a PersistentVector of observers into one set of handlers that run
 * ahead of the caller's. It also returns the per-observer handlers, which notifyMerged later
 * passes back. registerObserver adds an observer that notifyApplied and notifyDisposed reach until
 * the returned function is called.
 */
package snapshot.observer

import androidx.compose.runtime.snapshots.Snapshot
import collect.persistent.PersistentVector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnapshotObserverRegistryTest {
    private val calls = mutableListOf<String>()

    private inner class Recorder(private val name: String, private val handles: Boolean) : SnapshotObserver {
        override fun onApplied(snapshot: Snapshot, modified: Set<Any>?) { calls.add("$name applied ${modified?.size}") }
        override fun onMerged(previous: Snapshot, merged: Snapshot, handler: ObserverHandlers?) { calls.add("$name merged ${handler != null}") }
        override fun onDispose(snapshot: Snapshot?) { calls.add("$name disposed") }
        override fun createObserver(snapshot: Snapshot?, readOnly: Boolean): ObserverHandlers? =
            if (handles) ObserverHandlers({ calls.add("$name changed $it") }, null) else null
    }

    @Test
    fun eachObserverChainsInFrontOfTheCallersCallbacks() {
        val a = Recorder("a", true)
        val b = Recorder("b", true)
        val silent = Recorder("silent", false)
        val snapshot = Snapshot.takeSnapshot()
        val vector = PersistentVector.empty<SnapshotObserver>().add(a).add(silent).add(b)
        val (handlers, perObserver) = collectObservers(vector, snapshot, true, { calls.add("caller changed $it") }, null)
        handlers.onChanged!!("x")
        // Neither the observers nor the caller supplied onDisposed, so the combined one stays
        // null.
        assertNull(handlers.onDisposed)
        // The last-added observer runs first and the caller last: vector order a, silent, b gives
        // b, a, caller.
        assertEquals(listOf("b changed x", "a changed x", "caller changed x"), calls)
        notifyMerged(vector, snapshot, snapshot, perObserver)
        // notifyMerged visits observers in vector order and hands each the handlers it created,
        // null for silent.
        assertEquals(listOf("a merged true", "silent merged false", "b merged true"), calls.drop(3))
        snapshot.dispose()
    }

    @Test
    fun registeredObserversHearAppliedAndDisposedUntilTheyUnregister() {
        val snapshot = Snapshot.takeSnapshot()
        val unregister = registerObserver(Recorder("a", false))
        // The log shows 0, not null, so a null modified set reaches observers as an empty set.
        notifyApplied(snapshot, null)
        notifyDisposed(snapshot)
        unregister()
        // After unregister, this dispose reaches no observer.
        notifyDisposed(snapshot)
        assertEquals(listOf("a applied 0", "a disposed"), calls)
        snapshot.dispose()
    }
}
