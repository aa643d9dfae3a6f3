// Stand-in for the custom QR generator library (com.github.bririria.customqrgenerator), which no
// served version has under these shrunk names: the QR data (b_2), the error correction level chooser
// (c_2), the generator options (d_2) and the levels. The QR encoding itself goes to the served zxing.
package com.github.bririria.customqrgenerator

import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import java.nio.charset.Charset

enum class QrErrorCorrectionLevel(val lvl: ErrorCorrectionLevel?) {
    Auto(null), Low(ErrorCorrectionLevel.L), Medium(ErrorCorrectionLevel.M),
    MediumHigh(ErrorCorrectionLevel.Q), High(ErrorCorrectionLevel.H)
}

/** The data a QR code carries. */
class b_2(val data: String) {
    /** Encodes the data: a square of modules, true where dark. */
    fun a(level: QrErrorCorrectionLevel, charset: Charset?): Array<BooleanArray> {
        val hints = HashMap<EncodeHintType, Any>()
        if (charset != null) hints[EncodeHintType.CHARACTER_SET] = charset.name()
        val matrix = Encoder.encode(data, level.lvl ?: ErrorCorrectionLevel.L, hints).matrix
        return Array(matrix.height) { y -> BooleanArray(matrix.width) { x -> matrix.get(x, y).toInt() == 1 } }
    }
}

/** Chooses the level: Auto becomes High when a logo covers modules, else Low. */
object c_2 {
    fun a(level: QrErrorCorrectionLevel, passThrough: Boolean, logoArea: Float): QrErrorCorrectionLevel {
        if (level != QrErrorCorrectionLevel.Auto) return level
        return when {
            !passThrough || logoArea <= 0f -> QrErrorCorrectionLevel.Low
            logoArea <= 0.1f -> QrErrorCorrectionLevel.Medium
            logoArea <= 0.2f -> QrErrorCorrectionLevel.MediumHigh
            else -> QrErrorCorrectionLevel.High
        }
    }
}

/** Generator options. */
class d_2
