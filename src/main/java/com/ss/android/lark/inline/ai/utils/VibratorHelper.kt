/*
 * Vibrates the device once for a given time, and only when it has a vibrator.
 */
package com.ss.android.lark.inline.ai.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/** The inline AI's haptic feedback: a short vibration of the device. */
object VibratorHelper {
    /** Vibrates for [millis] ms at the default strength; a device without a vibrator does nothing. */
    @JvmStatic
    fun vibrate(context: Context, millis: Long) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        // createOneShot rejects a duration of zero or less with an exception, so callers must pass
        // a positive millis.
        vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
