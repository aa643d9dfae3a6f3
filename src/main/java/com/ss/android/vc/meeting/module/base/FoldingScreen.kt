package com.ss.android.vc.meeting.module.base

/** Where on a folding device a view wants to show: the content half, the full screen, or no preference. */
enum class FoldingScreen { NONE, CONTENT, FULL }
