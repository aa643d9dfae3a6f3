/*
 * Holds the seven animatable properties of a transform, each an AnimatableValue. It turns them
 * into one TransformKeyframeAnimation by asking each property for a fresh animation. The fixed
 * order is anchor point, position, scale, rotation, opacity, start opacity, end opacity.
 * identity() builds the neutral transform from single held keyframes. Opacity is integer-valued
 * while start and end opacity are floats.
 */
package model;

import android.graphics.PointF;

import keyframe.TransformKeyframeAnimation;

/** An animation file's transform of a group or repeater (see TransformKeyframeAnimation). */
public class AnimatableTransform {
    private final AnimatableValue<PointF> anchorPoint;
    private final AnimatableValue<PointF> position;
    private final AnimatableValue<PointF> scale;
    private final AnimatableValue<Float> rotation;
    private final AnimatableValue<Integer> opacity;
    private final AnimatableValue<Float> startOpacity;
    private final AnimatableValue<Float> endOpacity;

    public AnimatableTransform(AnimatableValue<PointF> anchorPoint, AnimatableValue<PointF> position,
                               AnimatableValue<PointF> scale, AnimatableValue<Float> rotation,
                               AnimatableValue<Integer> opacity, AnimatableValue<Float> startOpacity,
                               AnimatableValue<Float> endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    /** No move, rotation or scaling, fully opaque throughout. */
    public static AnimatableTransform identity() {
        // Scale and opacities are 100 rather than 1, so these values read as percent: scale 100 is
        // unscaled and opacity 100 fully opaque. Rotation 0 and both points at the origin mean no
        // move.
        return new AnimatableTransform(AnimatableValue.of(new PointF()), AnimatableValue.of(new PointF()),
                AnimatableValue.of(new PointF(100f, 100f)), AnimatableValue.of(0f), AnimatableValue.of(100),
                AnimatableValue.of(100f), AnimatableValue.of(100f));
    }

    public TransformKeyframeAnimation createAnimation() {
        // Each call asks every property for a new animation, so two animations made from one
        // transform never share progress. The argument order must match
        // TransformKeyframeAnimation's constructor.
        return new TransformKeyframeAnimation(anchorPoint.createAnimation(), position.createAnimation(),
                scale.createAnimation(), rotation.createAnimation(), opacity.createAnimation(),
                startOpacity.createAnimation(), endOpacity.createAnimation());
    }
}
