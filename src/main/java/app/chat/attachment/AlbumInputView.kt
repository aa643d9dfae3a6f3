/*
 * Keeps the album input's attachments in insertion order, plus the stable ids of the selected
 * ones. Every change goes through notifyChanged, which pushes the full list to attachment
 * observers and then the selected subset, in list order, to selection observers. Observers get the
 * current values at once when they register, and they are never removed.
 */
package app.chat.attachment

import com.valreria.platform.model.preview.AttachmentSnapshot

/**
 * The album input's session: its attachments in order, the ones selected among them, and the
 * observers told of each change. The input fragment registers it in its VContext.
 */
class AlbumInputView {
    private val attachments = ArrayList<AttachmentSnapshot>()
    private val selected = LinkedHashSet<String>()
    private val observers = ArrayList<(List<AttachmentSnapshot>) -> Unit>()
    private val selectedObservers = ArrayList<(List<AttachmentSnapshot>) -> Unit>()

    val albumSnapshot: AlbumGroupInputSnapshot
        get() = AlbumGroupInputSnapshot(attachments.toList())

    /** Replaces the attachments with [snapshot]'s; false when it holds two with one id. */
    fun commitAlbum(snapshot: AlbumGroupInputSnapshot): Boolean {
        // Example: ids [a, b, a] give 2 distinct out of 3, so the commit is refused and nothing
        // changes.
        if (snapshot.attachments.distinctBy { it.stableId }.size != snapshot.attachments.size) return false
        attachments.clear()
        attachments.addAll(snapshot.attachments)
        // Selections of attachments no longer present are dropped, and attachments new to the
        // snapshot are not selected.
        selected.retainAll(attachments.map { it.stableId }.toSet())
        notifyChanged()
        return true
    }

    /** Adds [attachment] (selected); false when one with its id is there already. */
    fun add(attachment: AttachmentSnapshot): Boolean {
        if (attachments.any { it.stableId == attachment.stableId }) return false
        attachments.add(attachment)
        // Each added attachment starts out selected.
        selected.add(attachment.stableId)
        notifyChanged()
        return true
    }

    /**
     * Observers are told even when the input was already empty.
     */
    fun clear() {
        attachments.clear()
        selected.clear()
        notifyChanged()
    }

    /** Applies [action]; false when it changed nothing. */
    fun applyAttachmentAction(action: AttachmentAction): Boolean = when (action) {
        is AttachmentAction.RemoveAttachment -> {
            // The id is unselected even when nothing was removed, but observers are told only on
            // an actual removal.
            val removed = attachments.removeAll { it.stableId == action.stableId }
            selected.remove(action.stableId)
            if (removed) notifyChanged()
            removed
        }
    }

    fun observeAttachments(observer: (List<AttachmentSnapshot>) -> Unit) {
        observers.add(observer)
        observer(attachments.toList())
    }

    fun observeSelectedAttachments(observer: (List<AttachmentSnapshot>) -> Unit) {
        selectedObservers.add(observer)
        observer(selectedAttachments())
    }

    /**
     * Follows the attachment order, not the order in which items were selected.
     */
    private fun selectedAttachments() = attachments.filter { it.stableId in selected }

    private fun notifyChanged() {
        val all = attachments.toList()
        // Iterates over a copy, so an observer may register another during notification.
        observers.toList().forEach { it(all) }
        val chosen = selectedAttachments()
        selectedObservers.toList().forEach { it(chosen) }
    }
}
