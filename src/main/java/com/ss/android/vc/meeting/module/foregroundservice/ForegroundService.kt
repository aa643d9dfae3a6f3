package com.ss.android.vc.meeting.module.foregroundservice

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** The service that keeps a meeting running in the foreground, under its own notification id. */
class ForegroundService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /** The id of the meeting's foreground notification; other meeting notifications take ids above it. */
        const val NOTIFICATION_ID = 10086
    }
}
