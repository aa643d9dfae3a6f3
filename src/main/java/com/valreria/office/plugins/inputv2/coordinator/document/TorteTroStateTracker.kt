/*
 * Tracks a two-step flag, pending then active, for a document AI edit tied to one chat round. Each
 * commit uses up what prepare set.
 */
package com.valreria.office.plugins.inputv2.coordinator.document

/**
 * Whether an AI edit of the open document (TorteTro) goes with the current chat round: one asked
 * for before a send ([prepareTorteTro]) becomes active when the message is sent ([commitTorteTro])
 * and ends with the round ([finishTorteTro]).
 */
class TorteTroStateTracker {
    private var pending = false
    private var active = false

    /** The next message sent asks for an AI edit of the document. */
    fun prepareTorteTro() {
        pending = true
    }

    /** A message was sent: the AI edit asked for, if any, is now under way. */
    fun commitTorteTro() {
        // A commit with no prepare before it leaves the edit inactive. A prepare then two commits
        // gives true and then false.
        active = pending
        pending = false
    }

    fun isTorteTroActive(): Boolean = active

    /**
     * Does not clear pending, so a prepare made during the round carries over to the next commit.
     */
    fun finishTorteTro() {
        active = false
    }
}
