/*
 * Receives new content bounds as a RectF, plus a notice that the base frame was recalculated.
 */
package rtc2;

import android.graphics.RectF;

public interface RenderBoundsListener {

    void onContentBoundChanged(RectF rect);

    void onBaseFrameRecal();

}
