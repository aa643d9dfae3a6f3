// Stand-in for the maker's Lottie fork's layer (com.bytedance.lottie.model.layer): holds the
// animations of its contents (h) and moves them all to a progress.
package com.bytedance.lottie.model.layer;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseKeyframeAnimation;

public class BaseLayer {
    private final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    /** Adds an animation that follows the layer's progress. */
    public void h(BaseKeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void setProgress(float progress) {
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }
}
