/*
 * Turns text into a QR code bitmap. encode checks its arguments and reads the error-correction
 * level and quiet-zone width from the hints, defaulting to L and 4. It then has QrEncoder build
 * the module matrix, and renderMatrix scales that matrix into a BitMatrix of at least the
 * requested size, centred with blank margins.
 */
package qrcode2;

import com.ss.android.lark.qrcode.zxing.BarcodeFormat;
import com.ss.android.lark.qrcode.zxing.EncodeHintType;
import com.ss.android.lark.qrcode.zxing.WriterException;
import com.ss.android.lark.qrcode.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Map;

import qrcommon.BitMatrix;

import qrencoder.ByteMatrix;
import qrencoder.QrCode;
import qrencoder.QrEncoder;

/**
 * 二维码编码类
 */
public final class QrCodeEncoder {
    /**
     * 矩阵图像编码
     *
     * @param code          code
     * @param width         width
     * @param height        height
     * @param quietZone     quietZone
     * @return  BitMatrix
     */
    private static BitMatrix renderMatrix(QrCode code, int width, int height, int quietZone) {
        ByteMatrix input = code.getMatrix();
        if (null == input) {
            throw new IllegalStateException();
        }
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        // The quiet zone is counted on both sides, so a 21-module code with margin 4 needs room
        // for 29 modules per axis.
        int qrWidth = inputWidth + (quietZone * 2);
        int qrHeight = inputHeight + (quietZone * 2);
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);

        // One whole-number scale serves both axes so modules stay square; e.g. 29 modules into 200
        // px gives 6 px per module, and leftover pixels become padding.
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);

        // Padding is taken from the code size alone, so the margin is whatever remains: 200 - 21*6
        // = 74, giving 37 px per side.
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        int outputX;
        int outputY = topPadding;

        for (int inputY = 0; inputY < inputHeight; inputY++) {
            // Write the contents of this row of the barcode
            outputX = leftPadding;
            for (int inputX = 0; inputX < inputWidth; inputX++) {
                // Only modules equal to 1 are drawn, each as a multiple-by-multiple block.
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
                outputX += multiple;
            }
            outputY += multiple;
        }
        return output;
    }

    /**
     * 二维码编码
     *
     * @param contents      contents
     * @param format        format 必须为 QR_CODE
     * @param width         width
     * @param height        height
     * @param hints         hints
     * @return  BitMatrix 二维码
     * @throws WriterException  WriterException
     */
    public BitMatrix encode(String contents,
                                   BarcodeFormat format,
                                   int width, int height,
                                   Map<EncodeHintType, ?> hints) throws WriterException {

        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero is allowed: renderMatrix then grows the output to the code plus margins, at one
        // pixel per module.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException(
                    "Requested dimensions are too small: " + width + 'x' + height);
        }

        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // The hint is matched by its string form, so an enum value or a name such as "H"
                // both work; an unknown name makes valueOf throw IllegalArgumentException.
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(
                        hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // A non-numeric margin hint makes parseInt throw NumberFormatException.
                quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
        }

        // The full hints map is passed on, so QrEncoder can read further keys.
        QrCode code = QrEncoder.encode(contents, errorCorrectionLevel, hints);
        return QrCodeEncoder.renderMatrix(code, width, height, quietZone);
    }
}
