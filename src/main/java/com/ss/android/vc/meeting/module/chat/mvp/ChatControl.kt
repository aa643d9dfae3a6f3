package com.ss.android.vc.meeting.module.chat.mvp

/** The meeting chat as the other modules drive it: its translation, its input and its list. */
interface ChatControl {
    fun setTranslateEnabled(enabled: Boolean)

    /** Clears what is typed in the input. */
    fun resetInput()

    /** Scrolls the list to the newest message. */
    fun scrollToBottom()
}
