/*
 * These are data classes, so equality and copies are based on the reaction list and the keys.
 */
package com.bytedance.ee.bear.middleground.feed.export.bean.panelv2.content.reaction

/** A reaction notice's content: the reactions someone left, each named by its emoji key. */
data class ReactionContent(val reactions: List<Reaction>? = null) {
    data class Reaction(val key: String? = null)
}
