/*
 * Leaves the value inside a keyframe to a supplied evaluator.
 */
package keyframe;

import java.util.List;

/** An animation whose value lies between a keyframe's start and end values, as its evaluator works it out. */
public class KeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {
    /** The value at [fraction] (0..1) of the way from [start] to [end]. */
    public interface Evaluator<T> {
        T evaluate(T start, T end, float fraction);
    }

    private final Evaluator<T> evaluator;

    public KeyframeAnimation(List<Keyframe<T>> keyframes, Evaluator<T> evaluator) {
        super(keyframes);
        this.evaluator = evaluator;
    }

    @Override
    protected T getValue(Keyframe<T> keyframe, float keyframeProgress) {
        // Without an evaluator or an end value the keyframe holds its start value throughout.
        if (evaluator == null || keyframe.endValue == null) {
            return keyframe.startValue;
        }
        // Example: a linear evaluator with start 0, end 10 and progress 0.25 would give 2.5.
        return evaluator.evaluate(keyframe.startValue, keyframe.endValue, keyframeProgress);
    }
}
