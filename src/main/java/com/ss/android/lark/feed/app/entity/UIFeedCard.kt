/*
 * A card's fixed id plus three mutable priority-area fields, which start as false, false and zero
 * until the feed list sets them.
 */
package com.ss.android.lark.feed.app.entity

/**
 * A feed card as the feed list shows it: its [id], and its place in the priority area (whether it
 * is the first card ranked on top, when it got there, and whether it is being moved there).
 */
class UIFeedCard(val id: String) {
    var isFirstTopRank: Boolean = false
    var isPriorityProcessing: Boolean = false
    var onTopRankTime: Long = 0
}
