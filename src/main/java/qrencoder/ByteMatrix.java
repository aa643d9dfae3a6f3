/*
 * Exposes zxing's encoder matrix read-only: its size and the byte at each position.
 */
package qrencoder;

/** A QR code's modules, one byte each: 1 dark, 0 light (zxing's encoder matrix). */
public final class ByteMatrix {
    private final com.google.zxing.qrcode.encoder.ByteMatrix matrix;

    /**
     * Package-private, so only code in this package builds one.
     */
    ByteMatrix(com.google.zxing.qrcode.encoder.ByteMatrix matrix) {
        this.matrix = matrix;
    }

    public int getWidth() {
        return matrix.getWidth();
    }

    public int getHeight() {
        return matrix.getHeight();
    }

    public byte get(int x, int y) {
        return matrix.get(x, y);
    }
}
