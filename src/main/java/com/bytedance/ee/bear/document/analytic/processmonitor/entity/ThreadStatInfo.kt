package com.bytedance.ee.bear.document.analytic.processmonitor.entity

/**
 * One thread of a CPU sample: its id, name and CPU time. Equal by value, so a thread seen in two
 * samples counts once.
 */
data class ThreadStatInfo(val threadId: Int, val threadName: String?, val cpuTime: Long)
