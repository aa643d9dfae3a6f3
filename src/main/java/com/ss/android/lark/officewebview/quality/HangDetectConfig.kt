package com.ss.android.lark.officewebview.quality

/** The office web view's hang detection timings (milliseconds) and how many missed pings make a hang. */
data class HangDetectConfig(
    val checkReadyTimeout: Long,
    val sendPingDelay: Long,
    val pingTimeout: Long,
    val maxHangCount: Int,
)
