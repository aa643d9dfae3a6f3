/*
 * Fills a rect with a header's insets from InsetsCalculator, or zeroes all four sides when the
 * header is null.
 */
package sticky.measure;

import android.graphics.Rect;
import android.view.View;

import ui.insets.InsetsCalculator;

/**
 * The space a header takes beyond its own size: its margins, none when there is no header.
 */
public class HeaderMeasurer extends InsetsCalculator {
    public void measure(Rect outInsets, View header) {
        if (header == null) {
            outInsets.set(0, 0, 0, 0);
        } else {
            getInsets(outInsets, header);
        }
    }
}
