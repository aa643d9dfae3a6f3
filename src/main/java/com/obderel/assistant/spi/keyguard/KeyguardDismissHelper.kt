/*
 * Runs a callback once the lock screen is out of the way, asking the system to dismiss it from the
 * activity on top of the app's stack.
 */
package com.obderel.assistant.spi.keyguard

import android.app.KeyguardManager
import android.os.Build
import com.valreria.common.apphost.AppHost
import com.valreria.utils.logger.FLogger

/** Asks the system to dismiss the lock screen before something must show over the app. */
object KeyguardDismissHelper {
    /**
     * Runs [onDismissed] at once when the device is not locked (or there is no activity to ask
     * from); else once the user has unlocked it. Nothing runs when the unlock is cancelled.
     */
    fun dismissKeyguard(onDismissed: () -> Unit) {
        val keyguard = AppHost.application.getSystemService(KeyguardManager::class.java)
        val activity = AppHost.activityStackManager.currentActivity
        // requestDismissKeyguard exists only from API 26 (O) and needs an activity, so without
        // either, or with no keyguard service or no lock, the callback runs at once.
        if (keyguard == null || !keyguard.isKeyguardLocked || activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            onDismissed()
            return
        }
        keyguard.requestDismissKeyguard(activity, object : KeyguardManager.KeyguardDismissCallback() {
            override fun onDismissSucceeded() = onDismissed()

            // On an error, as on a cancel, onDismissed never runs; both only log.
            override fun onDismissCancelled() = FLogger.i("KeyguardDismissHelper", "dismiss cancelled")

            override fun onDismissError() = FLogger.e("KeyguardDismissHelper", "dismiss failed")
        })
    }
}
