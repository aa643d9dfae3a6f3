/*
 * Holds the two results of detection unchanged; the fields are final, but the matrix and the array
 * are returned as stored, not copied.
 */
package common;

import com.google.zxing.ResultPoint;

/** What a detector found: the sampled module grid and the corner points it was sampled between. */
public class DetectorResult {

  private final BitMatrix bits;
  private final ResultPoint[] points;

  public DetectorResult(BitMatrix bits, ResultPoint[] points) {
    this.bits = bits;
    this.points = points;
  }

  public final BitMatrix getBits() {
    return bits;
  }

  public final ResultPoint[] getPoints() {
    return points;
  }
}
