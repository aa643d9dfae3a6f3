/*
 * Holds the module matrix that an encode produces; only its package can build one.
 */
package qrencoder;

/** An encoded QR code: its module matrix. */
public final class QrCode {
    private final ByteMatrix matrix;

    QrCode(ByteMatrix matrix) {
        this.matrix = matrix;
    }

    public ByteMatrix getMatrix() {
        return matrix;
    }
}
