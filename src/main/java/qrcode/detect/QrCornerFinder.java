package qrcode.detect;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import common.BitMatrix;
import common.DetectorResult;
import common.GridSampler;
import detector.WhiteRectangleDetector;

/**
 * Finds a QR code's corners from a white-rectangle detector, orders them by counting black/white
 * transitions along lines between them, and samples a bit grid.
 */
public final class QrCornerFinder {

  private final BitMatrix image;
  private final WhiteRectangleDetector detector;

  public QrCornerFinder(BitMatrix image) throws NotFoundException {
    this.image = image;
    this.detector = new WhiteRectangleDetector(image);
  }

  /**
   * <p>Detects a QR Code in an image.</p>
   *
   * @return {@link DetectorResult} encapsulating results of detecting a QR Code
   * @throws NotFoundException if QR Code cannot be found
   */
  public DetectorResult detect() throws NotFoundException {
    // From here on, indices 0..3 are read as bottomLeft, topLeft, topRight, bottomRight.
    ResultPoint[] cornerPoints = detector.detect();
    ResultPoint[] corners = orderCorners(cornerPoints);
    corners = orderFinderPatterns(corners);
    // The detected fourth point is replaced by a prediction; null means neither candidate lies
    // inside the image.
    corners[3] = findFourthCorner(corners);
    if (corners[3] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    corners = expandCorners(corners);
    ResultPoint bottomLeft = corners[0];
    ResultPoint topLeft = corners[1];
    ResultPoint topRight = corners[2];
    ResultPoint bottomRight = corners[3];
    // dimensionTop is counted along bottomLeft to bottomRight, and dimensionRight along topRight
    // to bottomRight.
    int dimensionTop = countTransitions(bottomLeft, bottomRight) + 1;
    int dimensionRight = countTransitions(topRight, bottomRight) + 1;

    // Odd counts are rounded up to even, for example 21 becomes 22.
    if ((dimensionTop & 0x01) == 1) {
      dimensionTop += 1;
    }
    if ((dimensionRight & 0x01) == 1) {
      dimensionRight += 1;
    }

    // When the sides are within a 3:2 ratio, both take the larger. For 22 and 26, 88 < 156 and 104
    // < 132, so both become 26. For 22 and 34, 136 < 132 fails, so they stay distinct.
    if (4 * dimensionTop < 6 * dimensionRight &&
            4 * dimensionRight < 6 * dimensionTop) {
      // The matrix is square
      dimensionTop = dimensionRight = Math.max(dimensionTop, dimensionRight);
    }

    BitMatrix bits = sampleGrid(image, bottomLeft, topLeft, topRight, bottomRight, dimensionTop, dimensionRight);

    return new DetectorResult(bits, new ResultPoint[]{bottomLeft, topLeft, topRight, bottomRight});
  }

  /**
   * Two candidates step out from bottomRight: K along topLeft to topRight, L along topLeft to
   * bottomLeft. Each step is that vector divided by a transition count plus one.
   */
  private ResultPoint findFourthCorner(ResultPoint[] corners) {
    ResultPoint bottomLeft = corners[0];
    ResultPoint topLeft = corners[1];
    ResultPoint topRight = corners[2];
    ResultPoint bottomRight = corners[3];

    int horizontalTransitions = countTransitions(bottomLeft, bottomRight);
    // 预测第4个顶点
    int localLineSize = (countTransitions(topLeft, bottomRight) + 1) * 4;
    ResultPoint localLine1 = interpolate(bottomLeft, topLeft, localLineSize);
    ResultPoint localLine2 = interpolate(topRight, topLeft, (horizontalTransitions+1) * 4);

    int upright1 = countTransitions(localLine1, bottomRight);
    int upright2 = countTransitions(localLine2, bottomRight);

    // bottomRight 到 top 的距离
    float fX = (float)upright1 + 1;
    // With upright1 = 9, K lies a tenth of the topLeft-to-topRight vector beyond bottomRight.
    float fY = (float)upright2 + 1;
    float dx1 = (topRight.getX() - topLeft.getX()) / fX;
    float dy1 = (topRight.getY() - topLeft.getY()) / fX;
    ResultPoint fourthCornerPointK = new ResultPoint(bottomRight.getX() + dx1, bottomRight.getY() + dy1);

    // bottomRight 到 left 的距离
    float dx2 = (bottomLeft.getX() - topLeft.getX()) / fY;
    float dy2 = (bottomLeft.getY() - topLeft.getY()) / fY;
    ResultPoint fourthCornerPointL = new ResultPoint(bottomRight.getX() + dx2, bottomRight.getY() + dy2);

    // 现在我们需要判断两个候选的点, 哪个是合理的.
    if (!isInside(fourthCornerPointK)) {
      if (isInside(fourthCornerPointL)) {
        return fourthCornerPointL;
      }
    } else if (!isInside(fourthCornerPointL)) {
      return fourthCornerPointK;
    } else {
      int cornerTop1 = countTransitions(localLine1, fourthCornerPointK);
      int cornerTop2 = countTransitions(localLine2, fourthCornerPointK);
      int cornerRight1 = countTransitions(localLine1, fourthCornerPointL);
      int cornerRight2 = countTransitions(localLine2, fourthCornerPointL);
      // Both candidates inside: the one crossing more transitions from the two probe points wins;
      // a tie goes to L.
      if ((cornerTop1 + cornerTop2) > (cornerRight1 + cornerRight2)) {
        return fourthCornerPointK;
      }
      return fourthCornerPointL;
    }
    return null;
  }

  /**
   * Rearranges the array in place and returns it. The order is either kept, or rotated one step so
   * topLeft moves to index 0.
   */
  private ResultPoint[] orderFinderPatterns(ResultPoint[] finders) {
    ResultPoint bottomLeft = finders[0];
    ResultPoint topLeft = finders[1];
    ResultPoint topRight = finders[2];
    ResultPoint fourth = finders[3];

    int dimension = countTransitions(bottomLeft, fourth);
    // transX and transY are equal. With 20 transitions both are 84, so each probe sits 1/85 of the
    // way along the topLeft-topRight segment, one from each end.
    int transX = 4 * (dimension + 1);
    int transY = (dimension + 1) * 4;

    ResultPoint leftTransPoint = interpolate(topLeft, topRight, transX);
    ResultPoint rightTransPoint = interpolate(topRight, topLeft, transY);

    int tlTrans = countTransitions(leftTransPoint, bottomLeft);
    int trTrans = countTransitions(rightTransPoint, fourth);
    // Fewer transitions from the left probe keeps the current order.
    if (tlTrans < trTrans) { // bottomLeft -> topLeft -> topRight
      finders[0] = bottomLeft;
      finders[1] = topLeft;
      finders[2] = topRight;
      finders[3] = fourth;
    } else { // topLeft -> topRight -> fourth
      finders[0] = topLeft;
      finders[1] = topRight;
      finders[2] = fourth;
      finders[3] = bottomLeft;
    }
    return finders;
  }

  /**
   * Bounds are pixel coordinates up to width - 1 and height - 1.
   */
  private boolean isInside(ResultPoint point) {
    return point.getX() >= 0 && point.getX() <= image.getWidth() - 1
        && point.getY() > 0 && point.getY() <= image.getHeight() - 1;
  }

  /**
   * Counts transitions along the cycle bl, tl, br, tr and rotates the points so the two ends of
   * the least-crossed segment land at indices 1 and 2.
   */
  private ResultPoint[] orderCorners(ResultPoint[] corners) {
    ResultPoint bottomLeftPoint = corners[0];
    ResultPoint topLeftPoint = corners[1];
    ResultPoint topRightPoint = corners[2];
    ResultPoint bottomRightPoint = corners[3];

    int blTl = countTransitions(bottomLeftPoint, topLeftPoint);
    int tlBr = countTransitions(topLeftPoint, bottomRightPoint);
    int brTr = countTransitions(bottomRightPoint, topRightPoint);
    int trBl = countTransitions(topRightPoint, bottomLeftPoint);

    // 这里计算几个 result point 分布的穿透路线长度, 取一个最小的, 以此来判断顶点的顺序

    ResultPoint[] results = {topRightPoint, bottomLeftPoint, topLeftPoint, bottomRightPoint};

    // Strict comparisons mean a tie keeps the earlier segment.
    if (blTl > tlBr) { // BottomLeft -> TopLeft -> BottomRight -> TopRight
      results[0] = bottomLeftPoint;
      results[1] = topLeftPoint;
      results[2] = bottomRightPoint;
      results[3] = topRightPoint;
      // blTl now holds the running minimum for the next comparisons.
      blTl = tlBr;
    }

    if (blTl > brTr) { // TopLeft -> BottomRight -> TopRight -> BottomLeft
      results[0] = topLeftPoint;
      results[1] = bottomRightPoint;
      results[2] = topRightPoint;
      results[3] = bottomLeftPoint;
      blTl = brTr;
    }

    if (blTl > trBl) { // BottomRight -> TopRight -> BottomLeft -> TopLeft
      results[0] = bottomRightPoint;
      results[1] = topRightPoint;
      results[2] = bottomLeftPoint;
      results[3] = topLeftPoint;
    }

    return results;
  }

  /**
   * Pushes the corner points one pixel away from their center and then moves each of them
   * a fraction of the way toward two neighbouring corners.
   *
   * @param corners the corners of the input rectangle
   */
  private ResultPoint[] expandCorners(ResultPoint[] corners) {
    ResultPoint bottomLeftPoint = corners[0];
    ResultPoint topLeftPoint = corners[1];
    ResultPoint topRightPoint = corners[2];
    ResultPoint bottomRightPoint = corners[3];

    // Probes are built as in findFourthCorner, except localLineSize counts along topRight to
    // bottomRight.
    int horizontalTransitions = countTransitions(bottomLeftPoint, bottomRightPoint) + 1;
    int localLineSize = (countTransitions(topRightPoint, bottomRightPoint) + 1) * 4;
    ResultPoint localLine1 = interpolate(bottomLeftPoint, topLeftPoint, localLineSize);
    ResultPoint localLine2 = interpolate(topRightPoint, topLeftPoint, horizontalTransitions * 4);

    // Determine number of transitions crossing bottom and right edge
    int transX = countTransitions(localLine1, bottomRightPoint) + 1;
    int transY = countTransitions(localLine2, bottomRightPoint) + 1;

    // Round the counts up to even numbers
    if ((transX & 0x01) == 1) {
      transX+=1;
    }
    if ((transY & 0x01) == 1) {
      transY+=1;
    }

    // Get center of this QR code
    float centerX = (bottomLeftPoint.getX() + topLeftPoint.getX() + topRightPoint.getX() + bottomRightPoint.getX()) / 4.0f;
    float centerY = (bottomLeftPoint.getY() + topLeftPoint.getY() + topRightPoint.getY() + bottomRightPoint.getY()) / 4.0f;

    // Push each corner one pixel away from the center.
    bottomLeftPoint = offsetPoint(bottomLeftPoint, centerX, centerY);
    topLeftPoint = offsetPoint(topLeftPoint, centerX, centerY);
    topRightPoint = offsetPoint(topRightPoint, centerX, centerY);
    bottomRightPoint = offsetPoint(bottomRightPoint, centerX, centerY);

    ResultPoint c1;
    ResultPoint c2;
    ResultPoint c3;
    ResultPoint c4;

    // Each corner moves 1/(transY*4+1) toward its vertical neighbour, then 1/(transX*4+1) toward
    // its horizontal neighbour. With transY = 22 the first move is 1/89 of the way. Index order is
    // kept.
    c1 = interpolate(interpolate(bottomLeftPoint, topLeftPoint, transY * 4), bottomRightPoint, transX * 4);
    c2 = interpolate(interpolate(topLeftPoint, bottomLeftPoint, transY * 4), topRightPoint, transX * 4);
    c3 = interpolate(interpolate(topRightPoint, bottomRightPoint, transY * 4), topLeftPoint, transX * 4);
    c4 = interpolate(interpolate(bottomRightPoint, topRightPoint, transY * 4), bottomLeftPoint, transX * 4);

    // Build the new corners
    ResultPoint[] cornerPoints = new ResultPoint[]{c1, c2, c3, c4};
    return cornerPoints;
  }

  /**
   * Moves the point one pixel away from the given center on each axis.
   */
  private static ResultPoint offsetPoint(ResultPoint point, float centerX, float centerY) {
    float x = point.getX();
    float y = point.getY();

    // A coordinate equal to the centre moves by +1.
    float offsetX = x < centerX ? -1.0f : 1.0f;
    float offsetY = y < centerY ? -1.0f : 1.0f;

    return new ResultPoint(offsetX + x, offsetY + y);
  }

  /**
   * Returns the point lying 1 / (interpolateNumSize + 1) of the way from a to b.
   */
  private static ResultPoint interpolate(ResultPoint a, ResultPoint b, int interpolateNumSize) {
    // Every caller here passes at least 4, so the float divisor is at least 5.
    float disX = b.getX() - a.getX();
    float disY = (b.getY() - a.getY()) / (interpolateNumSize + 1);

    float dstX = a.getX() + disX / (interpolateNumSize + 1);
    float dstY = a.getY() + disY;
    return new ResultPoint(dstX, dstY);
  }

  /**
   * Samples an image for a rectangular matrix of bits of the given dimension. The sampling
   * transformation is determined by the coordinates of 4 points.
   *
   * @param image image to sample
   * @param dimensionX width of {@link BitMatrix} to sample from image
   * @param dimensionY height of {@link BitMatrix} to sample from image
   * @return {@link BitMatrix} representing a grid of points sampled from the image
   * @throws NotFoundException if image can't be sampled
   */
  private static BitMatrix sampleGrid(BitMatrix image,
                                      ResultPoint p1ToPoint1, ResultPoint p2ToPoint2,
                                      ResultPoint p3ToPoint3, ResultPoint p4ToPoint4,
                                      int dimensionX, int dimensionY) throws NotFoundException{

    GridSampler sampler = GridSampler.getInstance();
    float dimXOffset = dimensionX - 0.5f;
    float dimYOffset = dimensionY - 0.5f;

    // Grid (0.5, 0.5) maps to p1, (dimX-0.5, 0.5) to p4, the far corner to p3, and (0.5, dimY-0.5)
    // to p2. So row 0 runs from bottomLeft to bottomRight. The half offsets sample module centres.
    return sampler.sampleGrid(image, dimensionX, dimensionY,
      0.5f, 0.5f,
      dimXOffset, 0.5f,
      dimXOffset, dimYOffset,
      0.5f, dimYOffset,
      p1ToPoint1.getX(), p1ToPoint1.getY(),
      p4ToPoint4.getX(), p4ToPoint4.getY(),
      p3ToPoint3.getX(), p3ToPoint3.getY(),
      p2ToPoint2.getX(), p2ToPoint2.getY());
  }

  /**
   * Counts the number of black/white transitions between two points.
   *
   * @param from source {@link ResultPoint}
   * @param to destination {@link ResultPoint}
   * @return the number of transitions
   */
  private int countTransitions(ResultPoint from, ResultPoint to) {
    // Casts truncate toward zero. Only toY is clamped to the image; other coordinates are used as
    // given.
    int fromX = (int) from.getX();
    int fromY = (int) from.getY();
    int toX = (int) to.getX();
    int toY = Math.min(image.getHeight() - 1, (int) to.getY());

    // A Bresenham line walks along the longer axis, so each step advances one pixel on that axis
    // and leaves no gaps.
    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);

    if (steep) {
      int temp = fromX;
      fromX = fromY;
      fromY = temp;
      temp = toX;
      toX = toY;
      toY = temp;
    }

    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    // Starting the error at -dx/2 rounds the minor axis to the nearest pixel.
    int error = -dx / 2;
    int ystep = fromY < toY ? 1 : -1;
    int xstep = fromX < toX ? 1 : -1;

    int transitions = 0;
    boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
    // The pixel at "to" is never sampled, because the loop ends when x reaches toX.
    for (int x = fromX, y = fromY; x != toX; x += xstep) {
      boolean isBlack = image.get(steep ? y : x, steep ? x : y);
      if (isBlack != inBlack) {
        transitions++;
        inBlack = isBlack;
      }

      error += dy;
      if (error > 0) {
        // Stops early if the minor axis has already reached its end.
        if (y == toY) {
          break;
        }
        y += ystep;
        error -= dx;
      }
    }
    return transitions;
  }

}
