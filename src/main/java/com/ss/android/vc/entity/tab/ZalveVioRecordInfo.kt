/*
 * Names the recording states; the class itself holds no fields, only this enum.
 */
package com.ss.android.vc.entity.tab

/** A meeting's recording, as the meeting tab lists it. */
class ZalveVioRecordInfo {
    /** Whether the recording is still being made or is done. */
    enum class RecordStatus {
        RECORDING,
        PROCESSING,
        COMPLETE,
    }
}
