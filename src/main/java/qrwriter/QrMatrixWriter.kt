/*
 * Encodes text through zxing's QR writer and wraps the resulting bit matrix, so callers only ask
 * whether a point is dark.
 */
package qrwriter

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/** Writes a text as a QR code's module matrix, scaled to the size asked for (zxing's QR writer). */
class QrMatrixWriter {
    /** The matrix of [content] at [width] x [height]; only [BarcodeFormat.QR_CODE] is written. */
    fun encode(content: String, format: BarcodeFormat, width: Int, height: Int, hints: Map<EncodeHintType, Any>?): Matrix {
        // Any other format fails here with IllegalArgumentException before zxing is called.
        require(format == BarcodeFormat.QR_CODE) { "Can only encode QR_CODE, but got $format" }
        return Matrix(QRCodeWriter().encode(content, format, width, height, hints))
    }

    /** The written matrix: whether the point at (x, y) is dark. */
    class Matrix(private val bits: BitMatrix) {
        /**
         * x is the column and y is the row of the scaled matrix.
         */
        fun isSet(x: Int, y: Int): Boolean = bits.get(x, y)
    }
}
