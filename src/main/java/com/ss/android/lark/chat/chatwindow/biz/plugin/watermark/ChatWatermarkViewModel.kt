/*
 * Holds one integer watermark state in a ViewModel, so it outlives configuration changes. Only
 * updateWatermarkState can change it.
 */
package com.ss.android.lark.chat.chatwindow.biz.plugin.watermark

import androidx.lifecycle.ViewModel

/** The chat window's watermark state, shared by its fragment: 0 unknown, 2 detached, 3 attached. */
class ChatWatermarkViewModel : ViewModel() {
    var watermarkState: Int = 0
        private set

    fun updateWatermarkState(state: Int) {
        watermarkState = state
    }
}
