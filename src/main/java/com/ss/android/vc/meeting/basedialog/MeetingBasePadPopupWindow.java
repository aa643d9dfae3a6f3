/*
 * Wraps an Android PopupWindow that is built lazily around a subclass's content view and shown
 * next to an anchor view. setupView creates the window once and routes its dismissal to onHide.
 * show can be reached directly, through onContentReady or showWithTimestamp, or after a delay on
 * the main-thread handler. It first checks the Activity and the anchor, then places the window
 * according to the orientation. dismiss cancels anything still posted before it closes the window.
 * The remaining fields hold settings and references for subclasses and callers, such as arrow
 * placement and whether the popup may stay in full screen.
 */
package com.ss.android.vc.meeting.basedialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ss.android.vc.meeting.module.base.FoldingScreen;

import app.fragment.presenter.MeetingSession;

/**
 * The pad's meeting popup: a card beside its anchor view, below it (vertical) or to its side
 * (horizontal), with an arrow pointing at the anchor. P is the presenter it belongs to, D the view
 * dependency its content reads.
 */
public abstract class MeetingBasePadPopupWindow<P, D> {
    /** Where the popup sits against its anchor. */
    public enum PopUpOrientation { HORIZONTAL, VERTICAL }

    /** The Activity the popup shows over. */
    protected final Activity mActivity;
    /** What the popup's content reads. */
    protected final D mViewDependency;
    private final Activity activity;
    private final View anchorView;
    private final MeetingSession session;
    private final P presenter;
    private final D viewDependency;
    private final boolean canShowInFullScreen;
    /**
     * Bound to the main looper, so delayed shows run on the UI thread. dismiss clears every
     * message posted through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until setupView runs. Once set, the window is kept for the popup's life, so the content
     * is created only once.
     */
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Defaults to VERTICAL, so the popup drops below its anchor unless the orientation is changed
     * before show.
     */
    private PopUpOrientation orientation = PopUpOrientation.VERTICAL;
    private int arrowMargin;
    private int arrowWidth;
    private boolean calibrateArrowLocation = true;

    public MeetingBasePadPopupWindow(Activity activity, View anchorView, MeetingSession session) {
        // The session form has no presenter or view dependency, and the popup may not stay in full
        // screen.
        this(activity, anchorView, session, null, null, false);
    }

    public MeetingBasePadPopupWindow(Activity activity, View anchorView, P presenter, D viewDependency) {
        this(activity, anchorView, null, presenter, viewDependency, false);
    }

    public MeetingBasePadPopupWindow(Activity activity, View anchorView, P presenter, D viewDependency,
                                     boolean canShowInFullScreen) {
        this(activity, anchorView, null, presenter, viewDependency, canShowInFullScreen);
    }

    private MeetingBasePadPopupWindow(Activity activity, View anchorView, MeetingSession session, P presenter,
                                      D viewDependency, boolean canShowInFullScreen) {
        this.activity = activity;
        // mActivity and mViewDependency hold the same objects as activity and viewDependency, for
        // subclasses that read the protected fields.
        this.mActivity = activity;
        this.mViewDependency = viewDependency;
        this.anchorView = anchorView;
        this.session = session;
        this.presenter = presenter;
        this.viewDependency = viewDependency;
        this.canShowInFullScreen = canShowInFullScreen;
    }

    /** The popup's content. */
    public abstract View createContentView();

    /** The popup went. */
    public abstract void onHide();

    /** The content has measured itself: by default the popup shows. */
    public void onContentReady(long contentHeight) {
        // The height is not used by default. Subclasses can override this to postpone or skip
        // showing once the height is known.
        show();
    }

    /** Builds the popup around {@link #createContentView()}; {@link #show()} does it when not done yet. */
    public void setupView() {
        // If the window already exists, a second call leaves the existing window and content in
        // place.
        if (popupWindow != null) {
            return;
        }
        contentView = createContentView();
        // A positive max width fixes the window's width in px; for example, 360 gives a 360 px
        // wide window. A value of 0 or less lets the window wrap its content.
        int width = getContentMaxWidth() > 0 ? getContentMaxWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The last argument makes the window focusable, so it takes focus from the Activity while
        // it is showing.
        popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // The background is transparent, so only the content's own look shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every way the window closes, whether through dismiss or by a touch, ends in onHide.
        popupWindow.setOnDismissListener(this::onHide);
    }

    /** Shows the popup at its anchor: below it when vertical, to its end when horizontal. */
    public void show() {
        // If the Activity is finishing or there is no anchor, show does nothing, because the
        // window is placed against the anchor.
        if (activity == null || activity.isFinishing() || anchorView == null) {
            return;
        }
        setupView();
        // Stops here if createContentView returned null or the window is already up, so repeated
        // calls show the popup only once.
        if (contentView == null || popupWindow.isShowing()) {
            return;
        }
        if (orientation == PopUpOrientation.HORIZONTAL) {
            // showAsDropDown places the window at the anchor's bottom-left. Offsetting x by the
            // anchor's width and y by minus its height moves it to the anchor's top-right corner.
            // For example, a 120×48 anchor at (300, 200) puts the popup's top-left at (420, 200).
            popupWindow.showAsDropDown(anchorView, anchorView.getWidth(), -anchorView.getHeight());
        } else {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    /** Shows it; [timestamp] is when the user asked for it. */
    public void showWithTimestamp(long timestamp) {
        // The timestamp is not used here; the popup shows exactly as show does.
        show();
    }

    public void showAfterDelay(long delay) {
        // Posted on the main-looper handler, so a dismiss that comes before the delay ends removes
        // it.
        handler.postDelayed(this::show, delay);
    }

    public void dismiss() {
        // Clears every pending post first, so a delayed show cannot reopen the popup after this
        // call.
        handler.removeCallbacksAndMessages(null);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void setPopOrientation(PopUpOrientation orientation) {
        this.orientation = orientation;
    }

    public PopUpOrientation getPopOrientation() {
        return orientation;
    }

    /** Widest the content may be, in px; 0 for its own width. */
    public int getContentMaxWidth() {
        // The default of 0 leaves the width to the content, as setupView shows.
        return 0;
    }

    /** Where on a folding device the popup wants to show. */
    public FoldingScreen getPreferredScreen() {
        return FoldingScreen.NONE;
    }

    public void setArrowMargin(int margin) {
        this.arrowMargin = margin;
    }

    public int getArrowMargin() {
        return arrowMargin;
    }

    public void setArrowWidth(int width) {
        this.arrowWidth = width;
    }

    public int getArrowWidth() {
        return arrowWidth;
    }

    /** Whether the arrow follows the anchor's centre rather than the fixed margin. */
    public void setEnableCalibrateArrowLocation(boolean enable) {
        this.calibrateArrowLocation = enable;
    }

    public boolean isCalibrateArrowLocationEnabled() {
        return calibrateArrowLocation;
    }

    /** True when the popup is dismissed with the page's other popups. */
    public boolean shouldRegisterLifecycle() {
        return true;
    }

    /** True when the popup may stay while the meeting goes full screen. */
    public boolean getCanShowInFullScreen() {
        return canShowInFullScreen;
    }

    public Activity getActivity() {
        return activity;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public MeetingSession getSession() {
        return session;
    }

    public P getPresenter() {
        return presenter;
    }

    public D getViewDependency() {
        return viewDependency;
    }

    public View getContentView() {
        return contentView;
    }
}
