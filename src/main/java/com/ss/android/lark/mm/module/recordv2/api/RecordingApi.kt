/*
 * Keeps the local recording's state in one process-wide object that both the minutes API and the
 * shared recording service see; getRecordingApi always returns that object.
 */
package com.ss.android.lark.mm.module.recordv2.api

import com.ss.android.lark.minutes.api.recording.RecordingService

/** Controls the minutes' local audio recording. */
interface RecordingApi {
    fun pauseRecording()
    fun resumeRealtimeRecording()
}

/** The minutes' local recording: idle, recording, or paused while something else holds the microphone. */
object LocalRecording : RecordingApi, RecordingService {
    enum class State { IDLE, RECORDING, PAUSED }

    @Volatile
    var state: State = State.IDLE
        private set

    fun start() {
        state = State.RECORDING
    }

    fun stop() {
        state = State.IDLE
    }

    override fun pauseRecording() {
        // Pause and resume change state only from the matching state, so pausing while idle or
        // resuming after stop does nothing.
        if (state == State.RECORDING) state = State.PAUSED
    }

    override fun resumeRealtimeRecording() {
        if (state == State.PAUSED) state = State.RECORDING
    }

    override fun isLocalRecording2(): Boolean = state != State.IDLE
}

fun getRecordingApi(): RecordingApi = LocalRecording
