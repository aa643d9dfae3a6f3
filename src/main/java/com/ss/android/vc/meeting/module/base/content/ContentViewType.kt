/*
 * Names the kinds of content the main area can show.
 */
package com.ss.android.vc.meeting.module.base.content

/** What the meeting's main content area shows. */
enum class ContentViewType {
    VIDEO_GRID,
    HOST_SHARE_SCREEN,
    RECEIVE_SCREEN,
    WHITE_BOARD,
    MAGIC_SHARE,
    AI_SUMMARY,
    WEBINAR_LIVE,
}
