/*
 * Makes an animation whose value is its callback's answer alone.
 */
package keyframe;

import lottie.animation2.LottieValueCallback;

/** An animation with no keyframes whose value comes from its callback alone (such as a colour filter). */
public class SimpleColorFilterAnimation<A> extends BaseKeyframeAnimation<A, A> {
    public SimpleColorFilterAnimation(LottieValueCallback<A> callback) {
        super(null);
        setValueCallback(callback);
    }

    @Override
    protected A getValue(Keyframe<A> keyframe, float keyframeProgress) {
        // Never reached from the base getValue, since the keyframe list is empty.
        return keyframe.startValue;
    }
}
