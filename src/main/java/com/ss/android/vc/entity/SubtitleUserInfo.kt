/*
 * Both speaker fields start null and are set independently after construction.
 */
package com.ss.android.vc.entity

/** A speaker of a meeting's subtitles or transcript: the meeting user, or the phone line that dialled in. */
class SubtitleUserInfo {
    var dravinixUser: DravinixUser? = null
    var pstnInfo: PstnInfo? = null
}
