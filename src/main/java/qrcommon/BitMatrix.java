/*
 * Stores a grid of bits in one flat array, row after row, and sets single bits or whole
 * rectangles.
 */
package qrcommon;

/** A width x height grid of bits (a rendered QR code: true is a dark pixel). */
public final class BitMatrix {
    private final int width;
    private final int height;
    private final boolean[] bits;

    public BitMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        // Bit (x, y) sits at index y * width + x: in a 3 x 2 matrix, (1, 1) is index 4. Callers
        // keep x in [0, width) and y in [0, height).
        this.bits = new boolean[width * height];
    }

    public boolean get(int x, int y) {
        return bits[y * width + x];
    }

    public void set(int x, int y) {
        bits[y * width + x] = true;
    }

    /** Sets the bits of the rectangle from (left, top), width x height. */
    public void setRegion(int left, int top, int width, int height) {
        // The whole rectangle is checked before any bit is set, so a failing call changes nothing.
        // In a 4 x 4 matrix, left 2 with width 3 fails.
        if (top < 0 || left < 0 || height < 1 || width < 1 || left + width > this.width || top + height > this.height) {
            throw new IllegalArgumentException("The region must fit inside the matrix");
        }
        for (int y = top; y < top + height; y++) {
            for (int x = left; x < left + width; x++) {
                set(x, y);
            }
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
