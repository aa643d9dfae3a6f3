/*
 * Immutable pair of top and bottom insets in px, compared by value so two bounds with the same
 * numbers are equal and hash alike. StubHeightManager builds one from the status bar and stub
 * heights.
 */
package com.ss.android.vc.framework.ui.immersed;

/**
 * The room the meeting's bars take at the top and bottom of the screen, in px: what the content
 * keeps clear of, and what changes when the bars hide (immersed) or show.
 */
public class ImmersedBounds {
    private final int top;
    private final int bottom;

    public ImmersedBounds(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    public int getTop() { return top; }

    public int getBottom() { return bottom; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImmersedBounds && ((ImmersedBounds) o).top == top && ((ImmersedBounds) o).bottom == bottom;
    }

    @Override
    public int hashCode() {
        // Example: top 24 and bottom 48 hash to 31 * 24 + 48 = 792.
        return 31 * top + bottom;
    }
}
