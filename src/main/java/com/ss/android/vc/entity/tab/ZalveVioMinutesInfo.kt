package com.ss.android.vc.entity.tab

/**
 * The minutes of a meeting's recording, as the meeting tab shows them: the minutes' link and
 * object, topic, cover, duration (ms), the recording's status, and whether the user may view it.
 */
data class ZalveVioMinutesInfo(
    val objectId: Long = 0L,
    val url: String? = null,
    val topic: String? = null,
    val coverUrl: String? = null,
    val duration: Long = 0L,
    val recordStatus: ZalveVioRecordInfo.RecordStatus = ZalveVioRecordInfo.RecordStatus.RECORDING,
    val isHasViewPermission: Boolean = false,
)
