/*
 * Tests QrCodeEncoder. It must scale a QR code to fill the requested size behind a quiet zone of
 * the MARGIN hint's width, and must throw IllegalArgumentException for any format other than
 * QR_CODE and for empty content.
 */
package qrcode2

import com.ss.android.lark.qrcode.zxing.BarcodeFormat
import com.ss.android.lark.qrcode.zxing.EncodeHintType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class QrCodeEncoderTest {
    @Test
    fun theCodeIsScaledIntoTheAskedSizeBehindItsQuietZone() {
        // "demo" fits version 1 (21 modules); with a 2-module margin 25 modules scale 4 times into 100.
        val matrix = QrCodeEncoder().encode("demo", BarcodeFormat.QR_CODE, 100, 100,
            mapOf(EncodeHintType.MARGIN to 2, EncodeHintType.ERROR_CORRECTION to "H"))

        assertEquals(100, matrix.width)
        // 2 margin modules of 4 pixels each make an 8-pixel quiet zone, so 7,7 is blank and 8,8 is
        // the finder's dark corner.
        assertFalse(matrix.get(7, 7))
        assertTrue(matrix.get(8, 8))
        // x = 32 is module 6, the finder's last dark column; x = 36 is module 7, the blank
        // separator next to it.
        assertTrue(matrix.get(8 + 4 * 6, 8))
        assertFalse(matrix.get(8 + 4 * 7, 8))
    }

    @Test(expected = IllegalArgumentException::class)
    fun onlyQrCodesAreWritten() {
        QrCodeEncoder().encode("demo", BarcodeFormat.EAN_13, 100, 100, null)
    }

    @Test(expected = IllegalArgumentException::class)
    fun emptyContentsAreRefused() {
        QrCodeEncoder().encode("", BarcodeFormat.QR_CODE, 100, 100, null)
    }
}
