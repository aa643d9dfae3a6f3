/*
 * A singleton that adapts the program's BitMatrix to zxing's GridSampler: it converts the image,
 * samples it, and converts the sampled grid back.
 */
package common;

import com.google.zxing.NotFoundException;

/**
 * Samples a grid of modules out of an image through a perspective transform from four source points to
 * four image points; the work is done by the served zxing sampler.
 */
public final class GridSampler {

  private static final GridSampler INSTANCE = new GridSampler();

  private GridSampler() {
  }

  public static GridSampler getInstance() {
    return INSTANCE;
  }

  public BitMatrix sampleGrid(BitMatrix image, int dimensionX, int dimensionY,
                              float p1ToX, float p1ToY, float p2ToX, float p2ToY,
                              float p3ToX, float p3ToY, float p4ToX, float p4ToY,
                              float p1FromX, float p1FromY, float p2FromX, float p2FromY,
                              float p3FromX, float p3FromY, float p4FromX, float p4FromY)
      throws NotFoundException {
    // The ToX/ToY points are where the four corners land in the sampled grid, and the FromX/FromY
    // points are where they lie in the image; a sample that falls outside the image throws
    // NotFoundException.
    com.google.zxing.common.BitMatrix sampled = com.google.zxing.common.GridSampler.getInstance().sampleGrid(
        image.toZxing(), dimensionX, dimensionY,
        p1ToX, p1ToY, p2ToX, p2ToY, p3ToX, p3ToY, p4ToX, p4ToY,
        p1FromX, p1FromY, p2FromX, p2FromY, p3FromX, p3FromY, p4FromX, p4FromY);
    return BitMatrix.fromZxing(sampled);
  }
}
