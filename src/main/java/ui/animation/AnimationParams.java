/*
 * Mutable holder of animation settings: duration, X and Y scale, start offset, repeat count and
 * mode, fill mode and interpolator. Getters return exactly what the setters stored, with no range
 * checks.
 */
package ui.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class AnimationParams {
    /**
     * Defaults describe a single run of 250 at full scale with no start offset.
     */
    private long duration = 250;
    private float scaleX = 1.0f, scaleY = 1.0f;
    private int startOffset;
    private int repeatCount = 0;
    /**
     * The 0 for repeatMode and the 1 for fillMode are raw codes with no named constants here; they
     * are passed back unchanged.
     */
    private int repeatMode = 0;
    private int fillMode = 1;
    /**
     * Each instance gets its own LinearInterpolator, so a changed interpolator on one object does
     * not affect another.
     */
    private Interpolator interpolator = new LinearInterpolator();

    public long getDuration() {
        return duration;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public float getScaleX() {
        return scaleX;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public int getFillMode() {
        return fillMode;
    }

    public float getScaleY() {
        return scaleY;
    }

    public int getStartOffset() {
        return startOffset;
    }

    /**
     * A negative or zero duration is stored as given.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    /**
     * startOffset is an int while duration is a long, so very large offsets cannot be held.
     */
    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }
}
