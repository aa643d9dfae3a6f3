/*
 * Interpolates all four edges of a rect from a start value to an end value over 250 ms, and
 * reports the start, each frame, the end and any cancel to one listener. animateIntoBounds works
 * out a per-axis offset with shift and passes a begin/end pair to animateTo. Only one move runs at
 * a time.
 */
package photoeditor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.RectF;

/**
 * Animates the crop editor's rect from one place to another and tells its listener of each
 * step. After a gesture it moves a rect that has left its bounds back: on each axis a rect
 * smaller than the bounds is brought inside them, a larger one made to cover them.
 */
public class AbstractEventMonitor {
    private static final long DURATION_MS = 250;

    private final BannerTitleBarDecorator listener;
    private ValueAnimator animator;

    public AbstractEventMonitor(BannerTitleBarDecorator listener) {
        this.listener = listener;
    }

    /** Starts moving [rect] into [bounds]; false, and nothing starts, when it is there already. */
    public boolean animateIntoBounds(RectF rect, RectF bounds) {
        // Example on x: span [-20, 80] in bounds [0, 200] is 100 wide and starts left of 0, so dx
        // is 20 and the span ends at [0, 100].
        float dx = shift(rect.left, rect.right, bounds.left, bounds.right);
        float dy = shift(rect.top, rect.bottom, bounds.top, bounds.bottom);
        if (dx == 0f && dy == 0f) {
            return false;
        }
        // Both rects are copies, so the caller's rect is not changed.
        RectF end = new RectF(rect);
        end.offset(dx, dy);
        animateTo(new RectF(rect), end);
        return true;
    }

    // How far a span [start, end] moves to lie within [min, max], or to cover it when larger.
    private static float shift(float start, float end, float min, float max) {
        // Equal widths take this first branch. Wider example: [10, 310] in [0, 200] starts inside
        // the bounds, so the shift is -10, giving [0, 300], which covers them.
        if (end - start <= max - min) {
            if (start < min) return min - start;
            if (end > max) return max - end;
        } else {
            if (start > min) return min - start;
            if (end < max) return max - end;
        }
        return 0f;
    }

    /** Moves from [begin] to [end], cancelling a move still running. */
    public void animateTo(RectF begin, RectF end) {
        // The old move reports its cancel, and its own flag then keeps it from also reporting an
        // end.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        final RectF from = new RectF(begin);
        final RectF to = new RectF(end);
        // One step rect is reused for every frame, so a listener that keeps it must copy it.
        final RectF step = new RectF();
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            step.set(from.left + (to.left - from.left) * f,
                    from.top + (to.top - from.top) * f,
                    from.right + (to.right - from.right) * f,
                    from.bottom + (to.bottom - from.bottom) * f);
            listener.onAnimationUpdate(step);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel, so this flag keeps a
            // cancelled move from reporting an end.
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                listener.onAnimationCancel();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    /** The steps of a move. */
    public interface BannerTitleBarDecorator {
        void onAnimationStart();

        void onAnimationUpdate(RectF rect);

        void onAnimationEnd();

        void onAnimationCancel();
    }
}
