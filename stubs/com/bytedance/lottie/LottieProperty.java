// Stand-in for the maker's Lottie fork's animatable property keys (com.bytedance.lottie), some under
// their shrunk names: a value callback is set for the property whose key object it is given.
package com.bytedance.lottie;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PointF;

public final class LottieProperty {
    /** The colour of a fill or stroke. */
    public static final Integer b = 1;
    /** The colour filter of a content. */
    public static final ColorFilter x = new ColorMatrixColorFilter(new ColorMatrix());
    /** A repeater's copies. */
    public static final Float m = 4f;
    /** A repeater's offset. */
    public static final Float n = 5f;
    public static final Integer OPACITY = 2;
    public static final Float STROKE_WIDTH = 6f;
    public static final PointF TRANSFORM_ANCHOR_POINT = new PointF();
    public static final PointF TRANSFORM_POSITION = new PointF();
    public static final PointF TRANSFORM_SCALE = new PointF();
    public static final Float TRANSFORM_ROTATION = 7f;
    public static final Integer TRANSFORM_OPACITY = 3;
    public static final Float TRANSFORM_START_OPACITY = 8f;
    public static final Float TRANSFORM_END_OPACITY = 9f;

    private LottieProperty() {
    }
}
