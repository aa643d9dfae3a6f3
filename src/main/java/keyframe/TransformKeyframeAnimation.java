/*
 * Groups seven property animations of one transform: it hands them to a layer, puts one listener
 * on all of them, builds a matrix from four of them and routes a value callback to the right one
 * by property. The three opacity animations play no part in the matrix; callers read them through
 * the getters.
 */
package keyframe;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.bytedance.lottie.LottieProperty;
import com.bytedance.lottie.model.layer.BaseLayer;

import lottie.animation2.LottieValueCallback;

/**
 * The animated transform of a shape group or repeater: anchor point, position, scale (percent),
 * rotation (degrees), opacity (percent), and the start and end opacity of a repeater's copies.
 */
public class TransformKeyframeAnimation {
    /**
     * One Matrix reused by every call, so each getMatrix or getMatrixForRepeater call overwrites
     * the one a caller got before; copy it to keep it.
     */
    private final Matrix matrix = new Matrix();
    private final BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    private final BaseKeyframeAnimation<PointF, PointF> position;
    private final BaseKeyframeAnimation<PointF, PointF> scale;
    private final BaseKeyframeAnimation<Float, Float> rotation;
    private final BaseKeyframeAnimation<Integer, Integer> opacity;
    private final BaseKeyframeAnimation<Float, Float> startOpacity;
    private final BaseKeyframeAnimation<Float, Float> endOpacity;

    public TransformKeyframeAnimation(BaseKeyframeAnimation<PointF, PointF> anchorPoint,
                                      BaseKeyframeAnimation<PointF, PointF> position,
                                      BaseKeyframeAnimation<PointF, PointF> scale,
                                      BaseKeyframeAnimation<Float, Float> rotation,
                                      BaseKeyframeAnimation<Integer, Integer> opacity,
                                      BaseKeyframeAnimation<Float, Float> startOpacity,
                                      BaseKeyframeAnimation<Float, Float> endOpacity) {
        // All seven must be non-null, since the methods below call each without checking.
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    public void addAnimationsToLayer(BaseLayer layer) {
        // One call per animation, in the order of the fields.
        layer.h(anchorPoint);
        layer.h(position);
        layer.h(scale);
        layer.h(rotation);
        layer.h(opacity);
        layer.h(startOpacity);
        layer.h(endOpacity);
    }

    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        // The same listener goes on all seven, so a change to any of them calls it, and several
        // changes call it several times.
        anchorPoint.addUpdateListener(listener);
        position.addUpdateListener(listener);
        scale.addUpdateListener(listener);
        rotation.addUpdateListener(listener);
        opacity.addUpdateListener(listener);
        startOpacity.addUpdateListener(listener);
        endOpacity.addUpdateListener(listener);
    }

    public BaseKeyframeAnimation<Integer, Integer> getOpacity() {
        return opacity;
    }

    public BaseKeyframeAnimation<Float, Float> getStartOpacity() {
        return startOpacity;
    }

    public BaseKeyframeAnimation<Float, Float> getEndOpacity() {
        return endOpacity;
    }

    /** The transform's matrix: position, rotation and scale about the anchor point. */
    public Matrix getMatrix() {
        return getMatrixForRepeater(1f);
    }

    /**
     * The transform applied [amount] times, as a repeater's copy number [amount] gets it: position
     * and rotation multiplied, scale raised to that power.
     */
    public Matrix getMatrixForRepeater(float amount) {
        // Anchor, position, scale and rotation must each give a value here: their fields are read
        // directly and rotation is unboxed.
        PointF position = this.position.getValue();
        PointF anchor = anchorPoint.getValue();
        PointF scale = this.scale.getValue();
        Float rotation = this.rotation.getValue();
        matrix.reset();
        // The pre-calls build translate × rotate × scale, so a point is scaled about the anchor
        // first, then rotated about it, then moved by the position.
        matrix.preTranslate(position.x * amount, position.y * amount);
        matrix.preRotate(rotation * amount, anchor.x, anchor.y);
        // Example: amount 2, position (10, 0), rotation 15 and scale 50 give a move of (20, 0), a
        // 30° turn and a factor of 0.25; amount 0 gives the identity.
        matrix.preScale((float) Math.pow(scale.x / 100f, amount), (float) Math.pow(scale.y / 100f, amount), anchor.x, anchor.y);
        return matrix;
    }

    /** Sets [callback] on the transform's property [property]; false when it is not a transform property. */
    @SuppressWarnings("unchecked")
    public <T> boolean applyValueCallback(T property, LottieValueCallback<T> callback) {
        // Properties are matched by identity with the constants, so only those very objects match.
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            // The cast is unchecked, so a callback of the wrong type fails only when its value is
            // read; each setValueCallback also notifies that animation's listeners.
            anchorPoint.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            position.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            scale.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            rotation.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            opacity.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY) {
            startOpacity.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY) {
            endOpacity.setValueCallback((LottieValueCallback<Float>) callback);
        } else {
            return false;
        }
        return true;
    }
}
