/*
 * Tests QrCornerFinder, which works on the project's own common.BitMatrix, using Data Matrix
 * symbols made by ZXing's DataMatrixWriter. photographed redraws each symbol at SCALE pixels a
 * module inside a MARGIN-pixel blank border. detect must then return a DetectorResult whose bits
 * match the symbol module by module. A square symbol must also yield four points, and a blank
 * image must throw NotFoundException.
 */
package qrcode.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import common.BitMatrix;
import common.DetectorResult;

import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;

public class QrCornerFinderTest {

  /**
   * These fix the image size: a symbol w modules wide becomes w*4+16 pixels wide.
   */
  private static final int SCALE = 4;
  private static final int MARGIN = 8;

  /**
   * Two BitMatrix types meet here, ZXing's for the symbol and common's for the image and the
   * result, hence the qualified name. With a requested size of 0 by 0, the comparison below
   * expects the symbol back at one cell per module.
   */
  private static com.google.zxing.common.BitMatrix symbol(String text, SymbolShapeHint shape) {
    Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
    hints.put(EncodeHintType.DATA_MATRIX_SHAPE, shape);
    return new DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0, hints);
  }

  /** The symbol as a camera frame would hold it: each module SCALE pixels, on a white border. */
  private static BitMatrix photographed(com.google.zxing.common.BitMatrix symbol) {
    // For example, a 10 by 10 symbol gives a 56 by 56 image.
    BitMatrix image = new BitMatrix(symbol.getWidth() * SCALE + 2 * MARGIN,
        symbol.getHeight() * SCALE + 2 * MARGIN);
    for (int y = 0; y < symbol.getHeight(); y++) {
      for (int x = 0; x < symbol.getWidth(); x++) {
        if (symbol.get(x, y)) {
          // Only dark modules are filled, as a SCALE-pixel square each; light modules stay unset,
          // like the border.
          image.setRegion(MARGIN + x * SCALE, MARGIN + y * SCALE, SCALE, SCALE);
        }
      }
    }
    return image;
  }

  /**
   * The sizes are compared first, so a grid sampled at the wrong size fails before the loop, and
   * the loop's message names the first module that differs.
   */
  private static void assertSameModules(com.google.zxing.common.BitMatrix expected, BitMatrix actual) {
    assertEquals(expected.getWidth(), actual.getWidth());
    assertEquals(expected.getHeight(), actual.getHeight());
    for (int y = 0; y < expected.getHeight(); y++) {
      for (int x = 0; x < expected.getWidth(); x++) {
        assertEquals("module " + x + "," + y, expected.get(x, y), actual.get(x, y));
      }
    }
  }

  @Test
  public void squareSymbolIsFoundAndSampledModuleByModule() throws NotFoundException {
    com.google.zxing.common.BitMatrix symbol = symbol("hello", SymbolShapeHint.FORCE_SQUARE);

    DetectorResult result = new QrCornerFinder(photographed(symbol)).detect();

    assertSameModules(symbol, result.getBits());
    // The result carries four points for the square symbol.
    assertEquals(4, result.getPoints().length);
  }

  @Test
  public void rectangularSymbolKeepsItsTwoSides() throws NotFoundException {
    // FORCE_RECTANGLE gives a symbol whose width and height differ, so the size checks in
    // assertSameModules test both sides separately.
    com.google.zxing.common.BitMatrix symbol = symbol("hi", SymbolShapeHint.FORCE_RECTANGLE);

    DetectorResult result = new QrCornerFinder(photographed(symbol)).detect();

    assertSameModules(symbol, result.getBits());
  }

  @Test
  public void blankImageHasNothingToFind() {
    // An image with nothing set must make detect throw instead of returning a result.
    assertThrows(NotFoundException.class, () -> new QrCornerFinder(new BitMatrix(40)).detect());
  }
}
