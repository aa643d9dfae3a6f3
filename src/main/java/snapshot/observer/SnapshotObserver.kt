/*
 * Callbacks a snapshot observer receives: its per-snapshot handlers when a snapshot is created,
 * plus merges, applied changes and disposal.
 */
package snapshot.observer

import androidx.compose.runtime.snapshots.Snapshot

public interface SnapshotObserver {
    public fun onApplied(snapshot: Snapshot, modified: Set<Any>?)
    public fun onMerged(previous: Snapshot, merged: Snapshot, handler: ObserverHandlers?)
    public fun onDispose(snapshot: Snapshot?)
    public fun createObserver(snapshot: Snapshot?, readOnly: Boolean): ObserverHandlers?
}
