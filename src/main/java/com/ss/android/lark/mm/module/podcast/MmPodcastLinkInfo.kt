package com.ss.android.lark.mm.module.podcast

/** One record of the podcast's play list: its token and its link. */
data class MmPodcastLinkInfo(val objectToken: String, val url: String)
