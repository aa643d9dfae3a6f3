/*
 * Stores the matrix as one boolean per module in row-major order, and fromZxing and toZxing copy
 * it bit by bit to and from zxing's BitMatrix.
 */
package common;

/**
 * The program's own two-dimensional bit matrix (the zxing copy under {@code common}): x is the column, y
 * the row, true is a black module. It converts to and from the served zxing matrix so that the served
 * sampler and detector can work on it.
 */
public final class BitMatrix {

  private final int width;
  private final int height;
  /**
   * The index is y * width + x; for example, in a 3-wide matrix, (2, 1) is bits[5].
   */
  private final boolean[] bits;

  public BitMatrix(int dimension) {
    this(dimension, dimension);
  }

  public BitMatrix(int width, int height) {
    if (width < 1 || height < 1) {
      throw new IllegalArgumentException("Both dimensions must be greater than 0");
    }
    this.width = width;
    this.height = height;
    this.bits = new boolean[width * height];
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public boolean get(int x, int y) {
    // Coordinates are not checked against width, so an x past the row end reads the next row, and
    // only indexes outside the array throw.
    return bits[y * width + x];
  }

  public void set(int x, int y) {
    bits[y * width + x] = true;
  }

  public void unset(int x, int y) {
    bits[y * width + x] = false;
  }

  /** Sets the rectangle from (left, top), width by height, to black. */
  public void setRegion(int left, int top, int regionWidth, int regionHeight) {
    // An empty width or height sets nothing, and the region must lie inside the matrix.
    for (int y = top; y < top + regionHeight; y++) {
      for (int x = left; x < left + regionWidth; x++) {
        set(x, y);
      }
    }
  }

  public static BitMatrix fromZxing(com.google.zxing.common.BitMatrix source) {
    BitMatrix matrix = new BitMatrix(source.getWidth(), source.getHeight());
    for (int y = 0; y < source.getHeight(); y++) {
      for (int x = 0; x < source.getWidth(); x++) {
        if (source.get(x, y)) {
          matrix.set(x, y);
        }
      }
    }
    return matrix;
  }

  /**
   * Each conversion is a full copy, so later changes to one matrix do not reach the other.
   */
  public com.google.zxing.common.BitMatrix toZxing() {
    com.google.zxing.common.BitMatrix target = new com.google.zxing.common.BitMatrix(width, height);
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        if (get(x, y)) {
          target.set(x, y);
        }
      }
    }
    return target;
  }
}
