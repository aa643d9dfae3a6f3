/*
 * Keeps a process-wide list of snapshot observers and passes snapshot events to them.
 * registerObserver adds to the list, and the notify functions walk it by index. collectObservers
 * asks each observer for handlers for one snapshot and chains them with the caller's own into one
 * ObserverHandlers. It also returns a map of each observer's handlers, which notifyMerged later
 * looks up per observer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package snapshot.observer

import androidx.collection.ScatterSet
import androidx.compose.runtime.collection.wrapIntoSet
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateObject
import collect.persistent.PersistentVector

/**
 * Null until the first registration; only registerObserver and the call it returns change it.
 */
public var observers: PersistentVector<SnapshotObserver>? = null
    private set

/** Adds [observer] to the list; the returned call takes it off again. */
public fun registerObserver(observer: SnapshotObserver): () -> Unit {
    observers = (observers ?: PersistentVector.empty()).add(observer)
    return { observers = observers?.remove(observer) }
}

public fun notifyMerged(
    observers: PersistentVector<SnapshotObserver>,
    current: Snapshot,
    previous: Snapshot,
    handler: Map<SnapshotObserver, ObserverHandlers>?
) {
    for (i in 0 until observers.size) {
        val observer = observers[i]
        // An observer with no entry in the map, or any observer when the map is null, receives
        // null handlers.
        observer.onMerged(previous, current, handler?.get(observer))
    }
}

public fun notifyApplied(
    previous: Snapshot,
    applied: ScatterSet<StateObject>?
) {
    val observers = observers
    if (observers.isNullOrEmpty()) return

    // A null set of applied objects is passed on as an empty set, so onApplied never gets null
    // from here.
    val set = applied?.wrapIntoSet() ?: emptySet()
    for (i in 0 until observers.size) {
        observers[i].onApplied(previous, set)
    }
}

public fun notifyDisposed(snapshot: Snapshot) {
    val observers = observers ?: return
    for (i in 0 until observers.size) {
        observers[i].onDispose(snapshot)
    }
}

public fun collectObservers(
    observers: PersistentVector<SnapshotObserver>,
    snapshot: Snapshot,
    readOnly: Boolean,
    onChanged: ((Any?) -> Unit)?,
    onDisposed: ((Any?) -> Unit)?
): Pair<ObserverHandlers, Map<SnapshotObserver, ObserverHandlers>?> {
    var handler: MutableMap<SnapshotObserver, ObserverHandlers>? = null

    var onChangedSnapshot = onChanged
    var onDisposedSnapshot = onDisposed
    for (i in 0 until observers.size) {
        val observer = observers[i]
        val localHandler = observer.createObserver(snapshot, readOnly)

        if (localHandler != null) {
            onChangedSnapshot = combineHandlers(localHandler.onChanged, onChangedSnapshot)
            onDisposedSnapshot = combineHandlers(localHandler.onDisposed, onDisposedSnapshot)
            // The map is created only once some observer returns handlers, so the result carries a
            // null map when none did.
            if (handler == null) {
                handler = mutableMapOf<SnapshotObserver, ObserverHandlers>()
            }
            handler[observer] = localHandler
        }
    }
    return ObserverHandlers(onChangedSnapshot, onDisposedSnapshot) to handler
}

/**
 * Chains two callbacks, running local first. Example: observers A then B supply onChanged
 * callbacks a and b over the caller's e; a call then runs b, then a, then e.
 */
private fun combineHandlers(
    local: ((Any?) -> Unit)?,
    external: ((Any?) -> Unit)?
): ((Any?) -> Unit)? {
    return when {
        local != null && external != null -> { value: Any? ->
            local(value)
            external(value)
        }

        local == null -> external
        else -> local
    }
}
