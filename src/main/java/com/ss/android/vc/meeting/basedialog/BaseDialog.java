/*
 * Wraps an Android Dialog rather than extending it. It builds a FrameLayout root holding an
 * optional mask view under the content view, and sizes the window from hook methods that
 * subclasses override. initDialog has to run before show, since it requests the no-title feature
 * and sets the content. layoutWindow runs again after every size or mode change. The Dialog's back
 * press and dismissal are routed into this class, so the dismissal hooks, the content and the
 * listener hear each shown dialog go once.
 */
package com.ss.android.vc.meeting.basedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ss.android.vc.framework.window.VCWindowMode;

import fullscreen.BackPressable;

/**
 * The meeting's dialog: a window (an Android {@link Dialog}) over the meeting Activity holding one
 * content view, built by {@link #initDialog(Activity)} from {@link #createContentView(Activity)}.
 * Subclasses place it (bottom sheet, centred pad dialog) through the layout hooks.
 */
public class BaseDialog implements BackPressable, BaseDialogListener {
    /** Hears the dialog go, however it was dismissed. */
    public interface BaseDialogDismissListener {
        void onDismiss();
    }

    /** The Activity the dialog shows over. */
    protected final Activity mActivity;
    /**
     * activity and mActivity both hold the constructor's Activity.
     */
    private final Activity activity;
    private final Dialog dialog;
    /**
     * Used for the window only after setFrameSize; until then width and height come from
     * windowWidth and getFrameHeight.
     */
    private int frameWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int frameHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean frameSizeSet;
    private BaseDialogDismissListener dismissListener;
    private BaseDialogContent content;
    private FrameLayout rootView;
    private View contentView;
    /**
     * Cleared on every show and set by the first dismissal notice, so the chain of dismissal hooks
     * runs once per show even if the Dialog reports dismissal again.
     */
    private boolean dismissNotified;
    /**
     * Null until the first layout, so the first layoutWindow never counts as a rotation.
     */
    private Boolean lastLandscape;
    /**
     * Non-null only when getMaskDrawable gave a drawable; while it exists the window fills the
     * screen in both directions.
     */
    private View shadowView;
    /**
     * Set by applyWindowMode. From then on it wins over the frame height and getFrameHeight.
     */
    private Integer windowHeight;
    private int statusColor;
    private boolean statusBarVisible = true;

    /**
     * Creates the Dialog at once, but its views only in initDialog.
     */
    public BaseDialog(Activity activity) {
        this.activity = activity;
        this.mActivity = activity;
        // Overrides the Dialog's back press so this class is asked first. Returning false falls
        // through to the Dialog's default back handling.
        this.dialog = new Dialog(activity) {
            @Override
            public void onBackPressed() {
                if (!BaseDialog.this.onBackPressed()) {
                    super.onBackPressed();
                }
            }
        };
        // Every way the Dialog goes, including a cancel by back press or an outside touch, reports
        // here.
        dialog.setOnDismissListener(d -> notifyDismissed());
    }

    /** The dialog's window; null once the dialog is gone. */
    public Window getWindow() {
        return dialog.getWindow();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public <T extends View> T findViewById(int id) {
        // Searches the root built by initDialog; before that it asks the Dialog itself.
        return rootView != null ? rootView.findViewById(id) : dialog.findViewById(id);
    }

    public Activity getActivity() {
        return activity;
    }

    public Activity getHostActivity() {
        return activity;
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    /** Fixes the window's size in px (or a ViewGroup.LayoutParams constant), from now on. */
    public void setFrameSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
        frameSizeSet = true;
        // From now on the frame size overrides windowWidth and getFrameHeight. A mask, full
        // screen, or a height from applyWindowMode still take precedence.
        layoutWindow();
    }

    /** Colours the system status bar while the dialog shows. */
    public void setStatusColor(int colorRes) {
        Window window = getWindow();
        if (window != null) {
            // getColor resolves a resource, so colorRes must be a colour resource id, not a colour
            // value. The id is recorded even when there is no window.
            window.setStatusBarColor(activity.getColor(colorRes));
        }
        statusColor = colorRes;
    }

    /** The colour resource the status bar was last given; 0 for none. */
    public int getStatusColor() {
        return statusColor;
    }

    /** Shows or hides the system status bar while the dialog shows. */
    public void setStatusBarVisible(boolean visible) {
        // Recorded even when there is no window, so isStatusBarVisible reports the last request.
        statusBarVisible = visible;
        Window window = getWindow();
        if (window != null) {
            if (visible) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    public boolean isStatusBarVisible() {
        return statusBarVisible;
    }

    /** Lays the header out again after the title's height changed. */
    public void updateHeaderHeight() {
        if (rootView != null) {
            rootView.requestLayout();
        }
    }

    public BaseDialogDismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(BaseDialogDismissListener listener) {
        this.dismissListener = listener;
    }

    /** The content shown, which hears the dialog's dismissal. */
    public void setContent(BaseDialogContent content) {
        this.content = content;
    }

    public BaseDialogContent getContent() {
        return content;
    }

    /** The frame holding the content; null before {@link #initDialog(Activity)}. */
    public FrameLayout getRootView() {
        return rootView;
    }

    public View getContentView() {
        return contentView;
    }

    /** Sets the content's view, as a content view hook builds it. */
    public void setContentView(View view) {
        this.contentView = view;
    }

    /** The frame the content sits in (its view, laid out in the dialog's FrameLayout). */
    public View getFrame() {
        return contentView;
    }

    /** Fills the content's frame with the colour resource. */
    public void setBackgroundColor(int colorRes) {
        if (contentView != null) {
            contentView.setBackgroundColor(activity.getColor(colorRes));
        }
    }

    /** Gives the window the height (px or a ViewGroup.LayoutParams constant) and lays it out again. */
    public void applyWindowMode(int height) {
        // The height sticks for later layouts too and beats setFrameSize's height, though a mask
        // or full screen still force MATCH_PARENT.
        windowHeight = height;
        layoutWindow();
        if (contentView != null) {
            contentView.requestLayout();
        }
    }

    /** The mask over the meeting behind the content; null when the dialog has no mask. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getShadowView() {
        // The cast is unchecked, so asking for the wrong view type fails only where the caller
        // uses the result.
        return (T) shadowView;
    }

    /** Draws the content's own background (true) or leaves it clear (false). */
    public void setDialogBackground(boolean visible) {
        if (contentView != null) {
            // Uses the same drawable as initDialog, so passing true puts back the original content
            // background.
            contentView.setBackground(visible ? dialogBackground() : null);
        }
    }

    /** Hears taps on the dialog's root, around and on the content. */
    public void setOnRootClickListener(View.OnClickListener listener) {
        if (rootView != null) {
            rootView.setOnClickListener(listener);
        }
    }

    /** The Activity while it still runs; null once it finishes. */
    public Activity getAttachedActivity() {
        // Also null for a null Activity, so a caller can check once before touching the UI.
        return activity == null || activity.isFinishing() || activity.isDestroyed() ? null : activity;
    }

    public boolean isLandscape() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Builds the dialog's views from {@link #createContentView(Activity)} and lays its window out. */
    public void initDialog(Activity activity) {
        // Comes before setContentView, since Android accepts window features only before content
        // is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = new FrameLayout(activity);
        // The mask fills the root behind the content, and a tap on it dismisses the dialog.
        Drawable mask = getMaskDrawable();
        if (mask != null) {
            shadowView = new View(activity);
            shadowView.setBackground(mask);
            shadowView.setOnClickListener(v -> dismiss());
            rootView.addView(shadowView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A null content view leaves only the mask, or an empty root.
        contentView = createContentView(activity);
        if (contentView != null) {
            Drawable background = dialogBackground();
            if (background != null) {
                contentView.setBackground(background);
            }
            // The content spans the width and wraps its height, placed in the root by
            // contentGravity.
            rootView.addView(contentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, contentGravity()));
        }
        dialog.setContentView(rootView);
        // Touches outside the window cancel by default. With a mask the window fills the screen,
        // so taps fall on the mask, which dismisses.
        setCanceledOnTouchOutside(true);
        layoutWindow();
    }

    public void initDialog() {
        // Builds with the Activity given to the constructor.
        initDialog(activity);
    }

    /** Lays the window out again, as after a rotation or a change of the content's height. */
    protected void layoutWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        Drawable background = getWindowBackground();
        // A subclass returning null still gets a transparent background rather than the Dialog's
        // default.
        window.setBackgroundDrawable(background != null ? background : new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(windowGravity());
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Height order: full screen or a mask give MATCH_PARENT, then applyWindowMode's height,
        // then setFrameSize's height, then getFrameHeight for the orientation. Example: no mask,
        // no window height, no frame size, landscape gives getFrameHeight(true), which is
        // WRAP_CONTENT unless overridden.
        int height = isFullScreen() || shadowView != null ? ViewGroup.LayoutParams.MATCH_PARENT
                : windowHeight != null ? windowHeight : frameSizeSet ? frameHeight : getFrameHeight(landscape);
        // Width order: a mask gives MATCH_PARENT, then setFrameSize's width, then windowWidth.
        int width = shadowView != null ? ViewGroup.LayoutParams.MATCH_PARENT : frameSizeSet ? frameWidth : windowWidth();
        window.setLayout(width, height);
        // Only a change from a known earlier orientation fires onOrientationChanged, after the new
        // size has been set; the first layout just records it.
        boolean turned = lastLandscape != null && lastLandscape != landscape;
        lastLandscape = landscape;
        if (turned) {
            onOrientationChanged(landscape);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // Shifts the window sideways by offset plus margin, both 0 by default.
        lp.x = getHorizontalOffset() + getHorizontalMargin();
        // A visible background dims what is behind at 0.4 with FLAG_DIM_BEHIND set; otherwise the
        // dim amount is 0 and the flag is cleared.
        lp.dimAmount = isDialogBackgroundVisible() ? 0.4f : 0f;
        window.setAttributes(lp);
        if (isDialogBackgroundVisible()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /** Shows the dialog; [timestamp] is when the user asked for it. */
    public void showAnimated(long timestamp) {
        show();
    }

    /** Readies a show that follows; [skipHalfExpand] is the delay asked for. */
    public void showDelayed(long skipHalfExpand) {
    }

    public void show() {
        // Nothing shows over a finishing or destroyed Activity, and no hook runs.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Re-armed on every show, so the next dismissal is reported again.
        dismissNotified = false;
        dialog.show();
        onVisibilityChanged(true);
    }

    /** Back was pressed: true when the dialog handled it itself, else the dialog is cancelled. */
    public boolean onBackPressed() {
        return false;
    }

    private void notifyDismissed() {
        if (dismissNotified) {
            return;
        }
        dismissNotified = true;
        // Order: onDetached, visibility false, onHide, the content's onDismiss, onDismissed,
        // onDialogDismissed, and the outside listener last.
        onDetached();
        onVisibilityChanged(false);
        onHide();
        if (content != null) {
            content.onDismiss();
        }
        onDismissed();
        onDialogDismissed();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    // Hooks of the dialogs: what they show and how they sit on the screen.

    /** The content's view; by default {@link #onCreateContentView(Activity)}. */
    public View createContentView(Activity activity) {
        // Default chain: createContentView(Activity) calls onCreateContentView, which calls
        // createView, which calls createContentView(), which asks the content. A subclass can
        // override any link.
        return onCreateContentView(activity);
    }

    public View onCreateContentView(Activity activity) {
        return createView(activity);
    }

    public View createView(Activity activity) {
        return createContentView();
    }

    public View createContentView() {
        // Null when no content was set, so initDialog adds no content view.
        return content != null ? content.createView() : null;
    }

    protected Drawable getWindowBackground() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    protected Drawable getContentBackground() {
        return null;
    }

    protected boolean isFullScreen() {
        return false;
    }

    /** The dialog went (after its content heard it). */
    protected void onHide() {
    }

    public void onDismissed() {
    }

    public void onDialogDismissed() {
    }

    /** The dialog's window left the screen. */
    public void onDetached() {
    }

    /** The screen turned: [landscape] is the new orientation. */
    public void onOrientationChanged(boolean landscape) {
    }

    /** The soft keyboard showed or hid over the dialog. */
    public void onSoftInputChanged(boolean visible) {
    }

    /** The meeting's window mode (phone, pad, split) changed. */
    public void onWindowModeChanged(VCWindowMode mode) {
    }

    /** The dialog's state changed; [hasChanged] tells whether it now differs from the saved one. */
    public void onStateChanged(boolean hasChanged) {
    }

    /** The content measured itself at [contentHeight] px. */
    public void onContentReady(long contentHeight) {
    }

    /** The dialog shows [delay] ms after it was asked for. */
    public void onDelayShow(long delay) {
        // Shows through show, so the same finished-Activity check applies.
        show();
    }

    /** Shows the close icon that fits the dialog's state. */
    public void updateCloseIcon() {
    }

    public boolean isTitleVisible() {
        return true;
    }

    /** The window animation of entering, centred or from the bottom; 0 for the default. */
    public int getEnterAnimation(boolean centered) {
        return 0;
    }

    public int getExitAnimation(boolean centered) {
        return 0;
    }

    /** The drawable over the meeting behind the dialog; null for the plain dim. */
    public Drawable getMaskDrawable() {
        return null;
    }

    public Drawable dialogBackground() {
        // getContentBackground is null here, so the content gets a background only when a subclass
        // provides one.
        return getContentBackground();
    }

    protected int getHorizontalMargin() {
        return 0;
    }

    public String getDialogName() {
        // getDialogName, getTag and getTrackingName all return getDialogTag.
        return getDialogTag();
    }

    public String getTag() {
        return getDialogTag();
    }

    public void onVisibilityChanged(boolean visible) {
    }

    /** Height of the dialog's window; wraps its content unless a subclass says otherwise. */
    public int getFrameHeight(boolean landscape) {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getHorizontalOffset() {
        return 0;
    }

    public boolean isDialogBackgroundVisible() {
        // True by default, which makes layoutWindow dim behind the window at 0.4.
        return true;
    }

    public boolean isDraggable() {
        return false;
    }

    /** The name the dialog is known under, in logs and scene tracking. */
    public String getDialogTag() {
        // The runtime class's simple name, so each subclass gets its own tag without overriding;
        // an anonymous subclass gives an empty name.
        return getClass().getSimpleName();
    }

    public String getTrackingName() {
        return getDialogTag();
    }

    protected int windowGravity() {
        // Applied to the window on every layoutWindow.
        return Gravity.CENTER;
    }

    protected int windowWidth() {
        // Used only when there is no mask and no frame size.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int contentGravity() {
        // Places the content inside the root frame; used only when initDialog adds the content
        // view.
        return Gravity.CENTER;
    }
}
