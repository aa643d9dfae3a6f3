/*
 * Fills outBounds with the content's area mapped through parentMatrix; ContentGroup unions these.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.RectF;

/** A content whose drawn area can be measured. */
public interface BoundsProvider {
    void getBounds(RectF outBounds, Matrix parentMatrix);
}
