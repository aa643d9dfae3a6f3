/*
 * Offers a single choice, Origin, so every download asks for that form.
 */
package com.ss.android.lark.miriza.minutes.api.fileupload.depend

/**
 * Which form of a recording file to download.
 */
enum class RecordingDownloadType {
    Origin
}
