/*
 * Turns text into a QR module matrix. It converts the app's hint and level enums to zxing's by
 * constant name, runs zxing's encoder, and wraps the resulting matrix and any errors in the app's
 * own types.
 */
package qrencoder;

import com.ss.android.lark.qrcode.zxing.EncodeHintType;
import com.ss.android.lark.qrcode.zxing.WriterException;
import com.ss.android.lark.qrcode.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/** Encodes contents as a QR code's modules, handing on to zxing's encoder. */
public final class QrEncoder {
    private QrEncoder() {
    }

    public static QrCode encode(String contents, ErrorCorrectionLevel level, Map<EncodeHintType, ?> hints)
            throws WriterException {
        Map<com.google.zxing.EncodeHintType, Object> zxingHints = new EnumMap<>(com.google.zxing.EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<EncodeHintType, ?> hint : hints.entrySet()) {
                // A hint whose name has no zxing constant makes valueOf throw
                // IllegalArgumentException; a null hints map means no hints.
                zxingHints.put(com.google.zxing.EncodeHintType.valueOf(hint.getKey().name()), hint.getValue());
            }
        }
        // Removed so that no hint can set an error correction level other than the level argument.
        zxingHints.remove(com.google.zxing.EncodeHintType.ERROR_CORRECTION);
        try {
            com.google.zxing.qrcode.encoder.QRCode code = com.google.zxing.qrcode.encoder.Encoder.encode(contents,
                    com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.valueOf(level.name()), zxingHints);
            return new QrCode(new ByteMatrix(code.getMatrix()));
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException(e.getMessage(), e);
        }
    }
}
