/*
 * A content that draws itself under a parent matrix and alpha, and may take over contents while
 * its group is built.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ListIterator;

/** A content that draws itself. */
public interface DrawableContent extends ContentNode {
    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    /**
     * Lets the content take over the contents before it in its group ([contents] stands just past
     * it); most contents take none.
     */
    default void absorbContents(ListIterator<ContentNode> contents) {
    }
}
