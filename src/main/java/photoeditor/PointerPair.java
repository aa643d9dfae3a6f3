/*
 * Tracks two pointer positions for pinch gestures. A caller compares the stored pair with the
 * latest one, then commits the latest so the next comparison is incremental.
 */
package photoeditor;

import android.graphics.PointF;

/**
 * The positions of two pointers. Compared with a later pair it gives the scale change (ratio of
 * the pointers' distances) and the move of their centre.
 */
class PointerPair {
    private float x0;
    private float y0;
    private float x1;
    private float y1;

    PointerPair(float x0, float y0, float x1, float y1) {
        update(x0, y0, x1, y1);
    }

    void update(float x0, float y0, float x1, float y1) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }

    PointF getCenter() {
        return new PointF((x0 + x1) / 2f, (y0 + y1) / 2f);
    }

    private float distance() {
        return (float) Math.hypot(x1 - x0, y1 - y0);
    }

    /** How much [other]'s pointers are further apart than these; 1 when these coincide. */
    float getScaleFactor(PointerPair other) {
        float distance = distance();
        // Example: these pointers at (0,0) and (30,40) are 50 apart and other's at (0,0) and
        // (60,80) are 100 apart, giving 2. The guard avoids dividing by zero.
        return distance == 0f ? 1f : other.distance() / distance;
    }

    float getDeltaX(PointerPair other) {
        // Positive when the centre moved right.
        return (other.x0 + other.x1) / 2f - (x0 + x1) / 2f;
    }

    float getDeltaY(PointerPair other) {
        return (other.y0 + other.y1) / 2f - (y0 + y1) / 2f;
    }

    /** Takes [other]'s positions as these. */
    void commit(PointerPair other) {
        update(other.x0, other.y0, other.x1, other.y1);
    }
}
