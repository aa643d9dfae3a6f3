/*
 * Each event is only an info log line under one fixed tag; nothing is sent anywhere else.
 */
package com.ss.android.lark.chatwindow.statistics

import android.util.Log

/** The chat window's tracking events, written to the log. */
object ChatWindowHitPoint {
    private const val TAG = "ChatWindowHitPoint"

    @JvmStatic
    fun sendClickToCallEvent() {
        Log.i(TAG, "click_to_call")
    }

    @JvmStatic
    fun sendClickToCallBackEvent() {
        Log.i(TAG, "click_to_call_back")
    }
}
