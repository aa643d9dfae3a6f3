/*
 * Serializes CustomToast display on the main looper. A queue holds the pending toasts, its head is
 * the one on screen, and three message codes drive the cycle. 1929 runs showNext, which drops
 * invalid heads and posts 291 for the head. 291 runs showToast, which adds the toast to the
 * window, animates it in and posts 1110 after its duration. 1110 runs dismiss, which animates the
 * toast out, polls it and posts 1929 again. The showing flag keeps enqueue from restarting the
 * cycle while a toast is up.
 */
package ui.toast2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ToastManager2 extends Handler {
    private static ToastManager2 instance;
    /**
     * True from showToast until a dismiss path or cancelForContext clears it. enqueue posts 1929
     * only while it is false.
     */
    private boolean showing;
    /**
     * The iterators of a concurrent queue are weakly consistent, so pause and resume can walk it
     * while other entries are added or removed.
     */
    private final Queue<CustomToast> toastQueue = new ConcurrentLinkedQueue();
    /**
     * enqueue checks size <= 5 before offering, so the queue can reach six entries.
     */
    private int maxQueueSize = 5;

    private ToastManager2(Looper looper) {
        super(looper);
    }

    /**
     * A synchronized lazy singleton bound to the main looper, so every handled message runs on the
     * UI thread whichever thread posted it.
     */
    public static synchronized ToastManager2 getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new ToastManager2(Looper.getMainLooper());
            return instance;
        }
    }

    /**
     * Skips a toast that is already on screen. The 1110 message carries the toast as obj, so
     * cancelForContext can remove just that toast's timer.
     */
    private void showToast(CustomToast toast) {
        if (!toast.isShown()) {
            toast.addToWindow();
            showing = true;
            toast.getShowAnimator().start();
            Message message = Message.obtain();
            message.what = 1110;
            message.obj = toast;
            this.sendMessageDelayed(message, toast.getDuration());
        }
    }

    public void enqueue(CustomToast toast) {
        if (!this.toastQueue.contains(toast) && this.toastQueue.size() <= maxQueueSize) {
            this.toastQueue.offer(toast);
            if (!showing) {
                this.sendEmptyMessage(1929);
            }
        }

    }

    /**
     * A shown, valid toast still in the queue is animated out, and the next toast is requested
     * when the animation ends. A shown, valid toast no longer queued only clears state and
     * requests the next, without hiding it. Any other toast is hidden at once, removed and
     * followed by 1929.
     */
    public void dismiss(final CustomToast toast) {
        if (toast.isShown() && !toast.isInvalid()) {
            if (!this.toastQueue.contains(toast)) {
                showing = false;
                this.removeMessages(1110);
                this.sendEmptyMessage(1929);
                return;
            }

            AnimatorSet hideAnimator = toast.getHideAnimator();
            hideAnimator.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animator) {
                    toast.setAnimating(true);
                }

                public void onAnimationEnd(Animator animator) {
                    toast.setAnimating(false);
                    toast.hideView();
                    showing = false;
                    removeMessages(1110);
                    sendEmptyMessage(1929);
                }

                public void onAnimationCancel(Animator animator) {
                }

                public void onAnimationRepeat(Animator animator) {
                }
            });
            hideAnimator.start();
            // Polls right away rather than when the animation ends. poll removes the queue head,
            // which showNext treats as the displayed toast.
            this.toastQueue.poll();
        } else {
            toast.hideView();
            showing = false;
            this.toastQueue.remove(toast);
            this.sendEmptyMessage(1929);
        }
    }

    /**
     * Matches contexts by reference. A paused toast is hidden and dropped by showNext when it
     * reaches the head.
     */
    public void pauseForContext(Context context) {
        Iterator iterator = toastQueue.iterator();

        while(true) {
            CustomToast toast;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                toast = (CustomToast)iterator.next();
            } while(toast == null);

            if (toast.getContext() == context) {
                toast.pause();
            }
        }
    }

    /**
     * Only reaches toasts still in the queue, so a paused toast that showNext already dropped
     * stays gone.
     */
    public void resumeForContext(Context context) {
        Iterator iterator = toastQueue.iterator();

        while(true) {
            CustomToast toast;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                toast = (CustomToast)iterator.next();
            } while(toast == null);

            if (toast.getContext() == context) {
                toast.resume();
            }
        }
    }

    /**
     * Rotates the queue once: it polls the original number of entries, cancels the matches and
     * re-adds the others at the tail, so the survivors keep their order. Example: with A(c1),
     * B(c2), C(c1) and context c1, A and C are cancelled and B remains.
     */
    public void cancelForContext(Context context) {
        this.removeMessages(1929);
        int size = this.toastQueue.size();

        for(int i = 0; i < size; ++i) {
            CustomToast toast = this.toastQueue.poll();
            if (toast != null) {
                if (toast.getContext() == context) {
                    this.removeMessages(1110, toast);
                    toast.cancel();
                } else {
                    this.toastQueue.add(toast);
                }
            }
        }

        if (!this.toastQueue.isEmpty()) {
            this.sendEmptyMessage(1929);
        }

        // Cleared in every case, even when a toast of another context is still on screen.
        showing = false;
    }

    /**
     * Repeats remove while contains still finds the toast, so every occurrence is removed.
     */
    public void remove(CustomToast toast) {
        toastQueue.remove(toast);

        while(toastQueue.contains(toast)) {
            toastQueue.remove(toast);
        }

    }

    public void handleMessage(Message message) {
        // obj is null for the empty 1929 messages, which only showNext handles and which ignores
        // it.
        CustomToast toast = (CustomToast)message.obj;
        switch(message.what) {
            case 291:
                this.showToast(toast);
                break;
            case 1110:
                this.dismiss(toast);
                break;
            case 1929:
                this.showNext();
        }

    }

    /**
     * Recursive: each invalid head is hidden, polled and the method retried, until the queue is
     * empty or the head is valid. A head that is already shown posts nothing.
     */
    public void showNext() {
        if (!toastQueue.isEmpty()) {
            CustomToast toast = toastQueue.peek();
            if (toast != null && toast.isInvalid()) {
                toast.hideView();
                toastQueue.poll();
                this.showNext();
            } else if (toast != null && !toast.isShown()) {
                Message message = Message.obtain();
                message.what = 291;
                message.obj = toast;
                this.sendMessage(message);
            }

        }
    }

}
