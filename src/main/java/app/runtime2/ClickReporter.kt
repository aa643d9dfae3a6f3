/*
 * Plays short vibrations through the system Vibrator. Every public method builds an effect and
 * passes it to one private helper. The helper looks up the vibrator, skips devices without one,
 * and logs a warning instead of throwing when vibration is not permitted.
 */
package app.runtime2

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log

/** The short vibrations that confirm a tap. */
object ClickReporter {
    private const val TAG = "ClickReporter"

    /** Vibrates for [durationMs] at [amplitude] (1..255). */
    @JvmStatic
    fun report(context: Context, durationMs: Long, amplitude: Int) {
        // The amplitude is clamped to 1..255, the range createOneShot accepts besides
        // DEFAULT_AMPLITUDE; for example, 0 becomes 1 and 300 becomes 255.
        vibrate(context) { it.vibrate(VibrationEffect.createOneShot(durationMs, amplitude.coerceIn(1, 255))) }
    }

    /** Vibrates for [durationMs] at the default strength. */
    @JvmStatic
    fun vibrate(context: Context, durationMs: Long) {
        vibrate(context) { it.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE)) }
    }

    /**
     * Plays the predefined effect [effectId] (VibrationEffect.EFFECT_*, API 29 and up); a negative id,
     * or an older system, vibrates for [durationMs] instead.
     */
    @JvmStatic
    fun vibrateWithEffect(context: Context, durationMs: Long, effectId: Int) {
        if (effectId < 0 || Build.VERSION.SDK_INT < 29) {
            vibrate(context, durationMs)
            return
        }
        vibrate(context) { it.vibrate(VibrationEffect.createPredefined(effectId)) }
    }

    private inline fun vibrate(context: Context, block: (Vibrator) -> Unit) {
        // Returns without vibrating when the service is missing or is not a Vibrator.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        try {
            block(vibrator)
        } catch (e: SecurityException) {
            Log.w(TAG, "no permission to vibrate", e)
        }
    }
}
