/*
 * Adapter that converts the program's BitMatrix with toZxing once at construction and hands
 * detection to zxing's WhiteRectangleDetector, so results and exceptions are the library's own.
 */
package detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import common.BitMatrix;

/**
 * Finds the four outer corners of the black region of an image by growing a white rectangle from its
 * centre; the search is the served zxing detector's, run on the program's own {@link BitMatrix}.
 */
public final class WhiteRectangleDetector {

  private final com.google.zxing.common.detector.WhiteRectangleDetector delegate;

  public WhiteRectangleDetector(BitMatrix image) throws NotFoundException {
    // Construction itself can throw NotFoundException, which reaches the caller before detect is
    // ever called.
    this.delegate = new com.google.zxing.common.detector.WhiteRectangleDetector(image.toZxing());
  }

  /** The corners of the region: top-most, left-most, right-most and bottom-most points, as zxing gives them. */
  public ResultPoint[] detect() throws NotFoundException {
    return delegate.detect();
  }
}
