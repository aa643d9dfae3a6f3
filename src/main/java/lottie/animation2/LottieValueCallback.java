package lottie.animation2;

/**
 * Replaces an animated property's value: a fixed value, or one worked out from the animation's
 * progress (0..1) and the value the animation itself would give.
 */
public class LottieValueCallback<T> {
    private final T value;

    public LottieValueCallback() {
        this(null);
    }

    public LottieValueCallback(T value) {
        this.value = value;
    }

    /** The value at [progress], where the animation alone gives [animated] (null when it has no keyframes). */
    public T getValue(float progress, T animated) {
        return value;
    }
}
