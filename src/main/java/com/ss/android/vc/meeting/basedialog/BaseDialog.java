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

/**
 * The meeting's dialog: a window (an Android {@link Dialog}) over the meeting Activity holding one
 * content view, built by {@link #initDialog(Activity)} from {@link #createContentView(Activity)}.
 * Subclasses place it (bottom sheet, centred pad dialog) through the layout hooks.
 */
public class BaseDialog {
    /** Hears the dialog go, however it was dismissed. */
    public interface BaseDialogDismissListener {
        void onDismiss();
    }

    private final Activity activity;
    private final Dialog dialog;
    private BaseDialogDismissListener dismissListener;
    private BaseDialogContent content;
    private FrameLayout rootView;
    private View contentView;
    private boolean dismissNotified;

    public BaseDialog(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity) {
            @Override
            public void onBackPressed() {
                if (!BaseDialog.this.onBackPressed()) {
                    super.onBackPressed();
                }
            }
        };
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
        return rootView != null ? rootView.findViewById(id) : dialog.findViewById(id);
    }

    public Activity getActivity() {
        return activity;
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

    /** Builds the dialog's views from {@link #createContentView(Activity)} and lays its window out. */
    public void initDialog(Activity activity) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = new FrameLayout(activity);
        contentView = createContentView(activity);
        if (contentView != null) {
            Drawable background = getContentBackground();
            if (background != null) {
                contentView.setBackground(background);
            }
            rootView.addView(contentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, contentGravity()));
        }
        dialog.setContentView(rootView);
        setCanceledOnTouchOutside(true);
        updateLayout();
    }

    public void initDialog() {
        initDialog(activity);
    }

    /** Lays the window out again, as after a rotation or a change of the content's height. */
    public void updateLayout() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        Drawable background = getWindowBackground();
        window.setBackgroundDrawable(background != null ? background : new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(windowGravity());
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int height = isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : getFrameHeight(landscape);
        window.setLayout(windowWidth(), height);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = getHorizontalOffset();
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

    public void show() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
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
        onVisibilityChanged(false);
        onHide();
        if (content != null) {
            content.onDismiss();
        }
        onDismissed();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    // Hooks of the dialogs: what they show and how they sit on the screen.

    /** The content's view; by default {@link #createContentView()}. */
    public View createContentView(Activity activity) {
        return createContentView();
    }

    public View createContentView() {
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
        return true;
    }

    public boolean isDraggable() {
        return false;
    }

    /** The name the dialog is known under, in logs and scene tracking. */
    public String getDialogTag() {
        return getClass().getSimpleName();
    }

    public String getTrackingName() {
        return getDialogTag();
    }

    protected int windowGravity() {
        return Gravity.CENTER;
    }

    protected int windowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int contentGravity() {
        return Gravity.CENTER;
    }
}
