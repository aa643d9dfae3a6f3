/*
 * Builds a toast view and shows it by adding a FrameLayout container directly to the
 * WindowManager, while ToastManager2 decides when. display inflates the content layout, binds text
 * and icon, and enqueues the toast. The manager later calls addToWindow, starts getShowAnimator,
 * and after getDuration dismisses it through getHideAnimator and hideView. The container, its
 * touch listener and the press animations are created once in init. A null context or a paused
 * state makes init, bindContent and addToWindow do nothing, and release clears the context so
 * isInvalid stays true from then on.
 */
package ui.toast2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.hook.HookDispatcher;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.ugc.uikit.R;

import view.ApiProxy;

public class CustomToast {
    private String text;
    private Context context;
    private int customLayoutRes;
    /**
     * Set by addToWindow and cleared by hideView. hideView only touches the window while this is
     * true.
     */
    private boolean showing;
    private boolean animating;
    private boolean lightStyle;
    /**
     * Toggled by pause and resume, which ToastManager2 calls per context. While true, isInvalid
     * reports the toast as unusable and the manager drops it when it reaches the queue head.
     */
    private boolean paused;
    /**
     * Off by default, so animateScale starts no press animation unless setAnimationEnabled(true)
     * is called.
     */
    private boolean animationEnabled;
    private boolean swipeDismissible;
    /**
     * Delay in milliseconds before the manager posts the dismiss message. Both constructors set it
     * to 2500.
     */
    private long duration;
    private int gravity;
    private View contentView;
    private ViewGroup container;
    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;
    private AnimatorSet pressInAnimator;
    private AnimatorSet pressOutAnimator;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    /**
     * Four slots are allocated in init, but only location[0] is read, as the window y offset when
     * gravity is 48.
     */
    private int[] location;
    /**
     * Distance in pixels that the default show and hide animators slide the container, read from a
     * dimension resource in init.
     */
    private int animHeight;
    /**
     * Layout id recorded after a successful inflation, or the deep default after a failed one.
     * inflateView returns cachedView without inflating when it is asked for this same id.
     */
    private int lastLayoutRes;
    /**
     * Latest Y seen on action 2, compared with touchDownY on action 1 to detect a swipe.
     */
    private float touchY;
    private float touchDownY;
    private View cachedView;
    private TextView textView;
    private ImageView iconView;


    /**
     * Both constructors set gravity 49 and a 2500 ms duration before init. The second also stores
     * a layout that inflateView prefers over the built-in light and deep layouts.
     */
    public CustomToast(Context context) {
        gravity = 49;
        duration = 2500L;
        init(context, null);
    }

    public CustomToast(Context context, int layoutRes) {
        gravity = 49;
        duration = 2500L;
        customLayoutRes = layoutRes;
        init(context, null);
    }

    public CustomToast setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public CustomToast setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CustomToast setLightStyle(boolean lightStyle) {
        this.lightStyle = lightStyle;
        return this;
    }

    public CustomToast setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
        return this;
    }

    /**
     * Replaces the show and hide animators. getShowAnimator and getHideAnimator build their
     * defaults only while these are null. Unlike the other setters, it does not return this.
     */
    public void setAnimators(AnimatorSet showAnimator, AnimatorSet hideAnimator) {
        this.showAnimator = showAnimator;
        this.hideAnimator = hideAnimator;
    }

    public CustomToast setSwipeDismissible(boolean swipeDismissible) {
        this.swipeDismissible = swipeDismissible;
        return this;
    }

    /**
     * Scales the container only when animationEnabled is set. Assigning to the parameter leaves
     * the pressInAnimator and pressOutAnimator fields null, so each touch builds a fresh 80 ms
     * set, for example 1.0 to 0.98 on press.
     */
    private void animateScale(AnimatorSet animator, float from, float to) {
        if (animationEnabled) {
            if (animator == null && contentView != null) {
                animator = new AnimatorSet();
                animator.play(ObjectAnimator.ofFloat(container, "scaleX", new float[]{from, to})).with(ObjectAnimator.ofFloat(container, "scaleY", new float[]{from, to}));
                animator.setDuration(80L);
            }

            if (animator != null) {
                animator.start();
            }
        }

    }

    /**
     * Every window add and remove in this class goes through these two wrappers, which call
     * HookDispatcher before the WindowManager call.
     */
    private static void addViewToWindow(WindowManager manager, View view, ViewGroup.LayoutParams params) {
        HookDispatcher.dispatchEnter(new Object[0]);
        manager.addView(view, params);
    }

    private static void removeViewFromWindow(WindowManager manager, View view) {
        HookDispatcher.dispatchExit(new Object[0]);
        manager.removeView(view);
    }

    /**
     * Resolves -1 to the constructor layout when it is positive, and otherwise to the light or
     * deep default according to lightStyle. The view is inflated against the container for layout
     * params but is not attached to it.
     */
    private View inflateView(int layoutRes) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (layoutRes == lastLayoutRes) {
            return cachedView;
        } else {
            if (layoutRes == -1) {
                if (customLayoutRes > 0) {
                    layoutRes = customLayoutRes;
                } else if (lightStyle) {
                    layoutRes = R.layout.custom_default_toast_light;
                } else {
                    layoutRes = R.layout.custom_default_toast_deep;
                }
            }

            View view;
            try {
                view = ApiProxy.inflateView(inflater, layoutRes, container, false);
                cachedView = view;
                lastLayoutRes = layoutRes;
                return view;
            } catch (InflateException e) {
                if (cachedView == null) {
                    cachedView = ApiProxy.inflateView(inflater, R.layout.custom_default_toast_deep, container, false);
                }

                lastLayoutRes = R.layout.custom_default_toast_deep;
                return cachedView;
            }
        }
    }

    /**
     * Called once from each constructor. With a null context the container stays null, and
     * isInvalid keeps the later calls from using it.
     */
    private void init(Context context, View content) {
        this.context = context;
        location = new int[4];
        if (!isInvalid()) {
            container = new FrameLayout(this.context);
            animHeight = (int)context.getResources().getDimension(R.dimen.toast_start_anim_height);
            container.setOnTouchListener(new View.OnTouchListener() {
                // Returns false, so touches are observed but not consumed. Action 0 records the
                // start Y and shrinks the container, 2 tracks the latest Y, 1 restores the scale
                // and may dismiss, and 3 only restores the scale.
                public boolean onTouch(View touchedView, MotionEvent event) {
                    int action = event.getAction();
                    switch(action) {
                        case 0:
                            touchDownY = event.getY();
                            animateScale(pressInAnimator, 1.0F, 0.98F);
                            break;
                        case 1:
                            animateScale(pressOutAnimator, 0.98F, 1.0F);
                            // an upward swipe of more than 20px dismisses the toast
                            if (swipeDismissible && (touchY - touchDownY < 0.0F) && Math.abs(touchY - touchDownY) > 20.0F) {
                                ToastManager2.getInstance().dismiss(CustomToast.this);
                            }
                            break;
                        case 2:
                            touchY = event.getY();
                            break;
                        case 3:
                            animateScale(pressOutAnimator, 0.98F, 1.0F);
                    }

                    return false;
                }
            });
            if (content != null) {
                contentView = content;
            }

        }
    }

    /**
     * Stores the text for addToWindow and looks up R.id.text and R.id.icon in contentView. An icon
     * of -1 hides the icon view, while any other value leaves it as inflated.
     */
    private void bindContent(String text, int icon) {
        if (!isInvalid()) {
            this.text = text;
            if (contentView != null) {
                textView = (TextView)contentView.findViewById(R.id.text);
                iconView = (ImageView)contentView.findViewById(R.id.icon);
            }

            if (iconView != null && icon == -1) {
                iconView.setVisibility(View.GONE);
            }

            // Measures contentView before it joins the container, so it has a size when the window
            // is first laid out.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(1073741823, Integer.MIN_VALUE);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(1073741823, Integer.MIN_VALUE);
            contentView.measure(widthSpec, heightSpec);

        }
    }

    /**
     * Called from ToastManager2.showToast on the main looper. It sets the text, moves contentView
     * into the emptied container, builds the window params, and adds the container to the window.
     */
    void addToWindow() {
        if (!isInvalid()) {
            if (textView != null && !StringUtils.isEmpty(text)) {
                textView.setText(text);
            }

            showing = true;
            container.removeAllViews();
            if (contentView.getParent() == null) {
                container.addView(contentView);
            } else {
                ((ViewGroup)contentView.getParent()).removeView(contentView);
                container.addView(contentView);
            }

            // Params are built only on the first show, so a gravity set after that has no effect
            // on this instance.
            if (layoutParams == null) {
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, 262280, PixelFormat.TRANSPARENT);
                params.flags = 262280;
                params.gravity = gravity;
                if (gravity == 48) {
                    params.y = location[0];
                }

                layoutParams = params;
            }

            windowManager = (WindowManager)ApiProxy.getSystemServiceSafe(context, "window");
            // Detaches a container that is still attached, because adding a view that already has
            // a parent throws.
            if (container.getParent() != null) {
                removeViewFromWindow(windowManager, container);
            }

            // Exceptions from addView are swallowed. showing stays true, and the manager still
            // starts the animation and schedules the dismiss.
            try {
                addViewToWindow(windowManager, container, layoutParams);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Inflating and binding happen at once, and showing is left to the manager queue. If the queue
     * is full or already holds this toast, nothing is shown.
     */
    public void display(String text, int icon) {
        contentView = inflateView(-1);
        bindContent(text, icon);
        ToastManager2.getInstance().enqueue(this);
    }

    /**
     * Does nothing while showing is false, so a second call returns at once.
     */
    public void hideView() {
        if (showing) {
            if (container != null && container.getParent() != null) {
                removeViewFromWindow(windowManager, container);
                container.removeView(contentView);
            }

            showing = false;
        }
    }

    /**
     * Falls back to the container before display has inflated any content.
     */
    public View getView() {
        return contentView == null ? container : contentView;
    }

    public Context getContext() {
        return context;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Built lazily on first use: it slides the container up by animHeight while fading it out over
     * 320 ms. The same set is returned on every call.
     */
    public AnimatorSet getHideAnimator() {
        if (hideAnimator == null) {
            hideAnimator = new AnimatorSet();
            hideAnimator.playTogether(new Animator[]{ObjectAnimator.ofFloat(container, "translationY", new float[]{0.0F, (float)(-animHeight)}), ObjectAnimator.ofFloat(container, "alpha", new float[]{1.0F, 0.0F})});
            hideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            hideAnimator.setDuration(320L);
        }

        return hideAnimator;
    }

    /**
     * The mirror of the hide animator: it slides down from -animHeight to 0 while fading in over
     * 320 ms.
     */
    public AnimatorSet getShowAnimator() {
        if (showAnimator == null) {
            showAnimator = new AnimatorSet();
            showAnimator.playTogether(new Animator[]{ObjectAnimator.ofFloat(container, "translationY", new float[]{(float)(-animHeight), 0.0F}), ObjectAnimator.ofFloat(container, "alpha", new float[]{0.0F, 1.0F})});
            showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            showAnimator.setDuration(320L);
        }

        return showAnimator;
    }

    /**
     * View.isShown is true only while the view and all its ancestors are visible and attached to a
     * window, so this reads false after hideView.
     */
    public boolean isShown() {
        return contentView != null && contentView.isShown();
    }

    /**
     * Package-private check shared with ToastManager2. It is true after release, or while the
     * toast is paused.
     */
    boolean isInvalid() {
        return context == null || paused;
    }

    /**
     * Hides the toast first, while windowManager and container are still usable. Clearing the
     * context then makes isInvalid true permanently, since resume does not restore it.
     */
    public void release() {
        hideView();
        if (contentView != null) {
            contentView.clearAnimation();
        }
        context = null;
        ToastManager2.getInstance().remove(this);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /**
     * The call cancelForContext uses, with the same effect as release.
     */
    public void cancel() {
        release();
    }

    /**
     * Set by the hide animator listener in ToastManager2.dismiss.
     */
    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

}
