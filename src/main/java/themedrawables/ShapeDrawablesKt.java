/*
 * Builds the record card's backgrounds as GradientDrawables from one shared rect helper, with
 * colours kept as ARGB constants. Each call returns a new drawable, so callers can change one
 * without touching the others.
 */
package themedrawables;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/** The meeting tab's record card backgrounds, built in code. */
public final class ShapeDrawablesKt {
    private static final int BODY = 0xFFFFFFFF;
    private static final int PRESSED = 0xFFEFF0F1;
    private static final int SHADOW = 0x661F2329;
    private static final int ORANGE = 0xFFFF8800;
    private static final int BLACK_30 = 0x4D000000;
    private static final int BLACK_ALPHA = 0x1A000000;

    private ShapeDrawablesKt() {
    }

    private static GradientDrawable rect(int fill, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fill);
        // Corners scale by the system display density rather than an app context's: 6dp at density
        // 2 gives 12px.
        drawable.setCornerRadius(radiusDp * Resources.getSystem().getDisplayMetrics().density);
        return drawable;
    }

    /** The dark veil over a cover that shows an icon. */
    public static Drawable tabShadowBackground() {
        return rect(SHADOW, 6f);
    }

    /** The orange "generating" tag. */
    public static Drawable orangeTagCorner() {
        return rect(ORANGE, 4f);
    }

    /** The card's body fill, darker while pressed. */
    public static Drawable bodyFillSelector() {
        StateListDrawable states = new StateListDrawable();
        // Pressed is added first because a StateListDrawable uses the first state that matches,
        // and the empty set matches every state.
        states.addState(new int[]{android.R.attr.state_pressed}, rect(PRESSED, 0f));
        states.addState(new int[]{}, rect(BODY, 0f));
        return states;
    }

    /** A 30% black rect with 4dp corners, under the record icon. */
    public static Drawable black30Rect4() {
        return rect(BLACK_30, 4f);
    }

    /** A faint black outline around a cover. */
    public static Drawable outlineBlackAlpha() {
        GradientDrawable drawable = rect(0, 6f);
        // The fill is transparent; the stroke width is the density truncated but at least 1px, so
        // density 2.75 gives 2px and 0.75 gives 1px.
        drawable.setStroke(Math.max(1, (int) Resources.getSystem().getDisplayMetrics().density), BLACK_ALPHA);
        return drawable;
    }
}
