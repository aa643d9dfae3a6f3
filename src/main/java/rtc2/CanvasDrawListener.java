/*
 * A single-method callback that receives a View and its Canvas and answers with a boolean.
 */
package rtc2;

import android.graphics.Canvas;
import android.view.View;

public interface CanvasDrawListener {

    boolean onDrawView(View view, Canvas canvas);

}
