/*
 * Static factories for 300 ms alpha fades on a given view, one from opaque to transparent and one
 * back. Each call returns a new AnimatorSet that has not been started, so the caller starts it and
 * keeps it.
 */
package ui.toast2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ToastAnimations {

    public static AnimatorSet createFadeOut(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(new Animator[]{ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F, 0.0F})});
        set.setDuration(300L);
        return set;
    }

    public static AnimatorSet createFadeIn(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(new Animator[]{ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F})});
        set.setDuration(300L);
        return set;
    }

}
