/*
 * Writes pin events to the Android log under one tag, and maps each PinType to a lowercase name.
 */
package com.ss.android.lark.chat.chatwindow.chat.newstruct.common

import android.util.Log
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinType
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinVO

/** The chat top bar's pin tracking events, written to the log. */
object NewStructPinHitPoint {
    private const val TAG = "NewStructPinHitPoint"

    /** The pins the side bar's top cards showed. */
    @JvmStatic
    fun reportSidebarTopCardView(params: Map<String, String>) {
        // The map is logged through its toString, so a map holding type=url logs as
        // im_chat_top_card_view {type=url}.
        Log.i(TAG, "im_chat_top_card_view $params")
    }

    /** The name a pin's type is reported under. */
    @JvmStatic
    fun getTopTypeName(vo: PinVO): String = when (vo.pinType) {
        // The when has no else and is used as a value, so it must cover every PinType. Adding an
        // entry to the enum stops compilation here until the new entry gets a name.
        PinType.MESSAGE_PIN -> "message"
        PinType.URL_PIN -> "url"
        PinType.ANNOUNCEMENT_PIN -> "announcement"
        PinType.ADD -> "add"
        PinType.UNKNOWN -> "unknown"
    }
}
