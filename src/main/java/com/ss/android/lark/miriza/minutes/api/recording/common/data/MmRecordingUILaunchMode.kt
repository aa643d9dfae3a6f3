/*
 * Handed to the host's FragmentShower with each recording panel it shows.
 */
package com.ss.android.lark.miriza.minutes.api.recording.common.data

/** How the recording page was opened: as a page of its own, or inside a meeting. */
enum class MmRecordingUILaunchMode {
    STANDALONE,
    IN_MEETING
}
