package com.ss.vc.core.inmeeting.module.myai

/** A recorded MyAI event of the meeting: its kind, when it happened (ms) and its id; the fishbone page locates it. */
data class MyAIEventRecord(
    val type: String?,
    val timestamp: Long,
    val id: String?,
)
