package com.ss.android.vc.meeting.module

/** A meeting's live process (its recording, transcoding) as the meeting reports it. */
class VCValroNixInfo {
    /** The states the process goes through. */
    enum class Status
}
