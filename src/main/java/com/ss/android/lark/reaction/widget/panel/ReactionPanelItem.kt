package com.ss.android.lark.reaction.widget.panel

/** A reaction that the reaction panel offers, by its key. */
data class ReactionPanelItem(val reactionKey: String)
