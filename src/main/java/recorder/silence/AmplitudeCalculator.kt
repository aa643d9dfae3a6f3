/*
 * Measures 16-bit PCM loudness: rmsAmplitude turns a buffer into an RMS level from 0 to 1, and
 * levelOf turns such a level into an integer decibel attenuation clamped to 0..127.
 */
package recorder.silence

import kotlin.math.log10
import kotlin.math.sqrt

object AmplitudeCalculator {

    private val maxSquaredAmplitude = 32767.0 * 32767.0

    fun rmsAmplitude(bytes: ByteArray): Float {
        // A trailing odd byte is ignored, and a buffer under two bytes gives 0.
        val sampleCount = bytes.size / 2
        if (sampleCount <= 0) {
            return 0f
        }

        val meanSquare = meanSquare(bytes, sampleCount)
        val rms = sqrt(meanSquare)
        return (rms / 32767)
            .toFloat()
            .coerceIn(0f, 1f)
    }

    fun levelOf(amplitude: Float): Int {
        val power = amplitude.toDouble() * amplitude.toDouble()
        return toDecibelLevel(power)
    }

    private fun meanSquare(bytes: ByteArray, sampleCount: Int): Double {
        var sumSquares = 0.0
        var byteIndex = 0
        repeat(sampleCount) {
            val sample = readSample16(bytes, byteIndex)
            sumSquares += sample.toDouble() * sample.toDouble()
            byteIndex += 2
        }
        return sumSquares / sampleCount
    }

    /**
     * Example: amplitude 0.1 gives power 0.01, and 10*log10 of that is -20, negated to level 20;
     * silence uses the tiny offset instead of log10(0), giving 200, which clamps to 127.
     */
    private fun toDecibelLevel(power: Double): Int =
        (10.0 * log10(power + 1e-20))
            .times(-1)
            .toInt()
            .coerceIn(0, 127)

    /**
     * Reads a little-endian sample: the low byte is taken unsigned and the high byte
     * sign-extended, giving -32768..32767.
     */
    private fun readSample16(bytes: ByteArray, index: Int): Int =
        (bytes[index].toInt() and 0xFF) or (bytes[index + 1].toInt() shl 8)
}
