/*
 * Keeps two gradient configs and rebuilds the paint shader whenever they are set, the size changes
 * or the drawable state changes, so pressing the view swaps gradients at once. The shader spans
 * the view's current width, which is why a size change must rebuild it.
 */
package com.bytedance.ee.bear.doc.blockeditpanel.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bytedance.ee.bear.doc.blockeditpanel.model.EMenuItemConfig.GradientConfig;

import java.util.List;

/**
 * A text view whose text may be painted with a left-to-right gradient, one for the normal state
 * and one for the pressed state (the normal one while pressed when it has none).
 */
public class GradientTextView extends AppCompatTextView {
    private GradientConfig normalConfig;
    private GradientConfig pressedConfig;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the gradients; both null paints the text in its plain colours again. */
    public void applyGradientColors(GradientConfig normal, GradientConfig pressed) {
        normalConfig = normal;
        pressedConfig = pressed;
        updateShader();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateShader();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    private void updateShader() {
        // Pressed uses pressedConfig only when it exists; otherwise it uses normalConfig, which
        // may also be null.
        GradientConfig config = isPressed() && pressedConfig != null ? pressedConfig : normalConfig;
        List<Integer> colors = config == null ? null : config.getColors();
        // Fewer than two colours, or a zero width before layout, clears the shader; LinearGradient
        // needs at least two colours and a non-empty span.
        if (colors == null || colors.size() < 2 || getWidth() == 0) {
            getPaint().setShader(null);
        } else {
            int[] values = new int[colors.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = ContextCompat.getColor(getContext(), colors.get(i));
            }
            // Builds a horizontal gradient from x = 0 to the width with evenly spaced colours
            // (null positions); CLAMP holds the edge colours past the ends.
            getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0, values, null, Shader.TileMode.CLAMP));
        }
        // Redraws so that the new or cleared shader shows.
        invalidate();
    }
}
