/*
 * Maps a progress to a value: setProgress clamps and stores it, getValue finds the keyframe
 * covering it, scales the progress into that keyframe and asks the subclass for the value, then
 * lets a value callback override it. Every change of progress or callback notifies the listeners.
 */
package keyframe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lottie.animation2.LottieValueCallback;

/**
 * An animated property: its keyframes (of K), its progress (0..1) and the value (A) at that
 * progress. A value callback, when set, gives the value instead. Listeners are told each time the
 * progress or the callback changes.
 */
public abstract class BaseKeyframeAnimation<K, A> {
    public interface AnimationListener {
        void onAnimationUpdate();
    }

    private final List<AnimationListener> listeners = new ArrayList<>();
    private final List<Keyframe<K>> keyframes;
    private float progress;
    protected LottieValueCallback<A> valueCallback;

    protected BaseKeyframeAnimation(List<Keyframe<K>> keyframes) {
        // A null list becomes empty, so getValue never indexes it and the callback alone gives the
        // value.
        this.keyframes = keyframes == null ? Collections.emptyList() : keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        // Example: 1.3 stores 1; a later 2 also clamps to 1, equals the stored progress and tells
        // no one.
        float clamped = Math.max(0f, Math.min(1f, progress));
        if (clamped == this.progress) {
            return;
        }
        this.progress = clamped;
        notifyListeners();
    }

    public float getProgress() {
        return progress;
    }

    public void notifyListeners() {
        // Indexed, so a listener added during the loop is called too.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onAnimationUpdate();
        }
    }

    public void setValueCallback(LottieValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
        notifyListeners();
    }

    public A getValue() {
        // With no keyframes the callback is handed null as the keyframe value.
        A animated = keyframes.isEmpty() ? null : getValue(currentKeyframe(), keyframeProgress());
        return valueCallback != null ? valueCallback.getValue(progress, animated) : animated;
    }

    /** The value between the keyframe's start and end values at [keyframeProgress] (0..1). */
    protected abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

    private Keyframe<K> currentKeyframe() {
        for (int i = 0; i < keyframes.size(); i++) {
            Keyframe<K> keyframe = keyframes.get(i);
            // Example: keyframes 0–0.5 and 0.5–1 at progress 0.5 give the second; progress 1
            // passes every end and falls to the last.
            if (progress < keyframe.endProgress) {
                return keyframe;
            }
        }
        return keyframes.get(keyframes.size() - 1);
    }

    private float keyframeProgress() {
        Keyframe<K> keyframe = currentKeyframe();
        float span = keyframe.endProgress - keyframe.startProgress;
        // A zero or negative span answers 0 instead of dividing by it.
        if (span <= 0f) {
            return 0f;
        }
        // Example: keyframe 0.5–1 at progress 0.75 gives 0.5; a progress before the keyframe's
        // start clamps to 0.
        return Math.max(0f, Math.min(1f, (progress - keyframe.startProgress) / span));
    }
}
