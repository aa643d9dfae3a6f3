/*
 * Turns a text string into a QR code Bitmap in one of two ways: encoding it with QrMatrixWriter
 * and painting the bitmap pixel by pixel, or handing it to QrBitmapRenderer.
 * generateQrBitmapCustom picks the path from its flag and logs the choice, and generateQrBitmap
 * handles the matrix path.
 */
package qrcode

import android.graphics.Bitmap

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.valreria.utils.logger.FLogger

import app.qrcode3.QrBitmapRenderer
import qrwriter.QrMatrixWriter
import view.ApiProxy

object QrCodeBitmaps {
    fun generateQrBitmap(
        content: String?,
        width: Int,
        height: Int,
        onColor: Int,
        offColor: Int,
        changeHint: Map<EncodeHintType, Any>?
    ): Bitmap? {
        try {
            // Null or empty content, or a zero or negative size, returns null before any encoding.
            if (content.isNullOrEmpty() || width <= 0 || height <= 0) {
                return null
            }
            // The matrix is requested at the bitmap's exact size, so each (x, y) below indexes it
            // directly. changeHint is passed through and may be null.
            val bitMatrix =
                QrMatrixWriter().encode(content, BarcodeFormat.QR_CODE, width, height, changeHint)
            val bitmap: Bitmap = ApiProxy.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Every pixel is written, so a 200×200 request makes 40,000 setPixel calls.
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(
                        x, y, if (bitMatrix.isSet(x, y)
                        ) onColor else offColor
                    )
                }
            }
            return bitmap
        } catch (e: Exception) {
            // Encoding or bitmap failures are logged and fall through to the null return.
            FLogger.e("generateQRCodeBitmap", "generateQRCodeBitmap: error ", e)
        }
        return null
    }

    fun generateQrBitmapCustom(
        content: String,
        width: Int,
        height: Int,
        onColor: Int,
        offColor: Int,
        changeHint: Map<EncodeHintType, Any>?,
        useCustomQrcode: Boolean
    ): Bitmap? {
        FLogger.i("PicShareUtils", "generateQRCodeBitmap useCustomQrcode $useCustomQrcode")
        return if (useCustomQrcode) {
            // This path receives no hints, so changeHint only affects the matrix path.
            QrBitmapRenderer.render(content, width, height, onColor, offColor)
        } else {
            generateQrBitmap(content, width, height, onColor, offColor, changeHint)
        }
    }
}
