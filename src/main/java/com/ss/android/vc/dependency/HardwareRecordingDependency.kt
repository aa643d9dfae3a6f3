/*
 * Holds the two ids as one pair, written at start and cleared at stop. The getters read it and
 * give an empty string while it is null.
 */
package com.ss.android.vc.dependency

/**
 * The recording device that records this meeting, if one does: the recording's id and the device's id,
 * as the device reports them when its recording starts ([onRecordingStarted]); empty while none records.
 */
object HardwareRecordingDependency {
    /**
     * Volatile, so a write on one thread is seen by readers on another.
     */
    @Volatile
    private var recording: Pair<String, String>? = null

    @JvmStatic
    fun onRecordingStarted(recordId: String, deviceId: String) {
        recording = recordId to deviceId
    }

    @JvmStatic
    fun onRecordingStopped() {
        recording = null
    }

    fun getHardwareRecordingRecordId(): String = recording?.first.orEmpty()

    fun getHardwareRecordingDeviceId(): String = recording?.second.orEmpty()
}
