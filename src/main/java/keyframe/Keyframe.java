package keyframe;

/** One stretch of an animation: from startValue at startProgress to endValue at endProgress (progress 0..1). */
public class Keyframe<T> {
    public final T startValue;
    public final T endValue;
    public final float startProgress;
    public final float endProgress;

    public Keyframe(T startValue, T endValue, float startProgress, float endProgress) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }

    /** A value that holds for the whole animation. */
    public static <T> Keyframe<T> hold(T value) {
        return new Keyframe<>(value, value, 0f, 1f);
    }
}
