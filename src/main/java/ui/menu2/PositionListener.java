/*
 * Declares a callback that reports a view together with float x and y coordinates.
 */
package ui.menu2;

import android.view.View;

public interface PositionListener {
    /**
     * 回调视图及其位置坐标
     */
    void onPosition(View textView, float x, float y);
}
