package com.ss.android.vc.framework.ui.immersed

/** The state of a user's operation in the meeting UI: begun and not yet done, or done. */
enum class MeetingOperation { Pending, Handled }
