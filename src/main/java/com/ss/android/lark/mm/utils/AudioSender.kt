/*
 * Vibrates the device once for the given milliseconds, and returns silently when there is no
 * vibrator service or hardware.
 */
package com.ss.android.lark.mm.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/** The minutes' haptic cue: a short vibration of the device (none when it has no vibrator). */
class AudioSender(private val context: Context) {
    fun vibrate(millis: Long) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        // API 26 and up take a one-shot effect at default strength; older releases use the
        // duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(millis)
        }
    }
}
