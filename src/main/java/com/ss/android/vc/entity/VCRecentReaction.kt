package com.ss.android.vc.entity

/** The reactions this user sent lately, newest first. */
data class VCRecentReaction(val reactionKeys: List<String> = emptyList())
