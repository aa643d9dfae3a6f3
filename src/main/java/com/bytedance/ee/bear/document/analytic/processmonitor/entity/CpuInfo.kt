package com.bytedance.ee.bear.document.analytic.processmonitor.entity

/**
 * One CPU sample of a process: its pid, its share of all CPU time over the sample window
 * (-1 when unknown), its speed in cores busy, and the threads seen (when collected).
 */
data class CpuInfo(
    val pid: Int,
    val cpuRate: Double?,
    val cpuSpeed: Double?,
    var threadMap: MutableMap<Int, ThreadExceptionItem>?,
)
