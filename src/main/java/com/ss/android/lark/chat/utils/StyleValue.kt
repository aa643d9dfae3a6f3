/*
 * Device feedback helpers that Java callers reach as statics.
 */
package com.ss.android.lark.chat.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

object StyleValue {

    /** Vibrates the device for [millis] milliseconds, where it has a vibrator. */
    @JvmStatic
    fun vibrate(context: Context, millis: Long) {
        // A missing service, or one that isn't a Vibrator, ends the call quietly.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (vibrator.hasVibrator()) {
            // millis must be positive, because createOneShot rejects zero or less.
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}
