/*
 * Keeps a line height in dp and turns it into pixels whenever it is set or the text size changes.
 * The pixel line height is then worked out against the current font size each time. A value of
 * zero or less means nothing has been applied.
 */
package com.ss.android.vc.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The meeting's text view with the line height of the design (UX) spec: set in dp with
 * {@link #setUXLineHeightInDp(float)}, it stays when the text size changes. Until one is set, the
 * line height is the text view's own.
 */
public class LineHeightTextView extends AppCompatTextView {
    private float uxLineHeightInDp;

    public LineHeightTextView(Context context) {
        super(context);
    }

    public LineHeightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The line height in dp; 0 while the text view's own applies. */
    public float getUXLineHeightInDp() {
        return uxLineHeightInDp;
    }

    public void setUXLineHeightInDp(float lineHeightDp) {
        this.uxLineHeightInDp = lineHeightDp;
        applyLineHeight();
    }

    @Override
    public void setTextSize(int unit, float size) {
        // The super call comes first so that the line height is set against the new font size.
        super.setTextSize(unit, size);
        applyLineHeight();
    }

    private void applyLineHeight() {
        // Zero or a negative value leaves the line height as it is. It does not undo one applied
        // earlier.
        if (uxLineHeightInDp <= 0f) {
            return;
        }
        // Converts with the display density and rounds to the nearest pixel: 20 dp at density 2.75
        // gives 55 px.
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, uxLineHeightInDp,
                getResources().getDisplayMetrics()));
        setLineHeight(px);
    }
}
