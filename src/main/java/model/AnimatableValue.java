/*
 * Pairs a property's keyframe list with the evaluator that blends two neighbouring values at a
 * fraction f. Each createAnimation call hands both to a new KeyframeAnimation. The static
 * factories pick the evaluator by type: linear for floats, rounded linear for integers, ARGB
 * channel blending for colours, per-axis linear for points and a step for paths. The of()
 * overloads wrap one constant in a single held keyframe. The list is stored as passed in.
 */
package model;

import android.animation.ArgbEvaluator;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.Collections;
import java.util.List;

import keyframe.BaseKeyframeAnimation;
import keyframe.Keyframe;
import keyframe.KeyframeAnimation;

/** A property of an animation file's shape: its keyframes, and how values between two keyframes are made. */
public class AnimatableValue<T> {
    private static final ArgbEvaluator ARGB = new ArgbEvaluator();

    private final List<Keyframe<T>> keyframes;
    private final KeyframeAnimation.Evaluator<T> evaluator;

    public AnimatableValue(List<Keyframe<T>> keyframes, KeyframeAnimation.Evaluator<T> evaluator) {
        this.keyframes = keyframes;
        this.evaluator = evaluator;
    }

    /** A new animation of this property, at progress 0. */
    public BaseKeyframeAnimation<T, T> createAnimation() {
        return new KeyframeAnimation<>(keyframes, evaluator);
    }

    public static AnimatableValue<Float> floats(List<Keyframe<Float>> keyframes) {
        return new AnimatableValue<>(keyframes, (start, end, f) -> start + (end - start) * f);
    }

    public static AnimatableValue<Integer> integers(List<Keyframe<Integer>> keyframes) {
        // The blend is a float rounded to int: start 10, end 15 at f 0.5 gives 12.5, which rounds
        // to 13.
        return new AnimatableValue<>(keyframes, (start, end, f) -> Math.round(start + (end - start) * f));
    }

    public static AnimatableValue<Integer> colors(List<Keyframe<Integer>> keyframes) {
        return new AnimatableValue<>(keyframes, (start, end, f) -> (Integer) ARGB.evaluate(f, start, end));
    }

    public static AnimatableValue<PointF> points(List<Keyframe<PointF>> keyframes) {
        // Each call makes a new PointF: (0,0) to (10,20) at f 0.5 gives (5,10).
        return new AnimatableValue<>(keyframes,
                (start, end, f) -> new PointF(start.x + (end.x - start.x) * f, start.y + (end.y - start.y) * f));
    }

    /** A path that changes only from one keyframe to the next. */
    public static AnimatableValue<Path> paths(List<Keyframe<Path>> keyframes) {
        // Any f below 1 keeps the start path; only f of 1 or more gives the end path.
        return new AnimatableValue<>(keyframes, (start, end, f) -> f < 1f ? start : end);
    }

    public static AnimatableValue<Float> of(float value) {
        return floats(Collections.singletonList(Keyframe.hold(value)));
    }

    public static AnimatableValue<Integer> of(int value) {
        return integers(Collections.singletonList(Keyframe.hold(value)));
    }

    public static AnimatableValue<PointF> of(PointF value) {
        return points(Collections.singletonList(Keyframe.hold(value)));
    }
}
