package com.ss.vc.core.inmeeting.module.myai

/** A mark made on the MyAI fishbone (the meeting's timeline of key points), synced to the web page. */
data class FishBoneActionEvent(
    val action: String?,
    val type: String?,
    val id: String?,
)
