/*
 * Groups the phone's bottom-sheet dialog, HalfScreenDialog, inside a holder that cannot be
 * instantiated. The dialog stores its presenter, view dependency and full-screen flag once. Two of
 * its constructors build the views at once through initDialog, and one of these also posts a
 * measurement of the content to onContentReady. The four-argument constructor leaves building to
 * its caller. The window gravity, the width, and the frame height taken from getDialogHeight
 * together place the dialog as a sheet along the bottom edge.
 */
package com.ss.android.vc.meeting.basedialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.ss.android.vc.common.utils.DeviceUtils2;
import android.view.ViewGroup;

/** The phone's half-screen meeting dialogs. */
public final class HalfScreen {
    /**
     * Private, so HalfScreen serves only as a namespace for the dialog class.
     */
    private HalfScreen() {
    }

    /**
     * The phone's meeting dialog: a sheet at the bottom of the screen, as wide as the screen (a
     * centred panel in landscape). P is the presenter it belongs to, D the view dependency its
     * content reads.
     */
    public static class HalfScreenDialog<P, D> extends BaseDialog3 {
        private final P presenter;
        private final D viewDependency;
        /**
         * Set once at construction and read through isFullScreen, which getFrameHeight passes on
         * to getDialogHeight.
         */
        private final boolean fullScreen;

        /** Builds the dialog's views at once, from the content hooks. */
        public HalfScreenDialog(Activity activity, String meetingId, String stateTag, Object onFps) {
            super(activity, meetingId, stateTag, onFps);
            this.presenter = null;
            this.viewDependency = null;
            this.fullScreen = false;
            // With a null Activity, the dialog is created without any views.
            if (activity != null) {
                initDialog(activity);
            }
        }

        /**
         * Builds no views by itself. The three-argument constructor chains here and then calls
         * initDialog.
         */
        public HalfScreenDialog(Activity activity, boolean fullScreen, P presenter, D viewDependency) {
            super(activity);
            this.presenter = presenter;
            this.viewDependency = viewDependency;
            this.fullScreen = fullScreen;
        }

        /**
         * Builds the dialog's views at once, from the content hooks, and tells
         * {@link #onContentReady(long)} the content's height once it is measured (posted, so the
         * subclass has finished constructing).
         */
        public HalfScreenDialog(Activity activity, P presenter, D viewDependency) {
            this(activity, false, presenter, viewDependency);
            if (activity != null) {
                initDialog(activity);
                // Because the lambda is posted to the main looper, it runs only after the whole
                // constructor chain has returned and the current message has finished.
                new Handler(Looper.getMainLooper()).post(() -> {
                    View content = getContentView();
                    // With no content view there is nothing to measure, so onContentReady is not
                    // called.
                    if (content == null) {
                        return;
                    }
                    int width = activity.getResources().getDisplayMetrics().widthPixels;
                    // The width is capped at the screen width (AT_MOST) and the height is left
                    // UNSPECIFIED. The measured height is therefore the content's natural height
                    // when wrapped to that width. For example, on a 1080 px wide screen, a column
                    // of three 200 px rows reports 600.
                    content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    onContentReady(content.getMeasuredHeight());
                });
            }
        }

        /** True when the dialog shows in the pad's style: a centred panel rather than a sheet. */
        protected boolean isPadStyle() {
            // Decided by the device alone, through DeviceUtils2.isPad(); subclasses may override
            // it.
            return DeviceUtils2.isPad();
        }

        public P getPresenter() {
            return presenter;
        }

        public D getViewDependency() {
            return viewDependency;
        }

        /** True when the sheet shows as a centred panel (landscape) rather than full width. */
        public boolean isCentered() {
            // Reads isLandscape, since landscape shows the sheet as a centred panel.
            return isLandscape();
        }

        /** The scene the sheet is tracked under. */
        public String getSceneName() {
            return getDialogTag();
        }

        /** True when the sheet may be dragged between half and full height. */
        public boolean canDrag() {
            return isDraggable();
        }

        /** The sheet's height in full screen or half screen; wraps its content by default. */
        public int getDialogHeight(boolean isFullScreen) {
            // Override this to give a fixed pixel height. By default, MATCH_PARENT fills the
            // window in full screen and WRAP_CONTENT fits the content otherwise.
            return isFullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        /** The sheet went to full screen (true) or back to half. */
        public void onScreenModeChanged(boolean isFullScreen) {
        }

        @Override
        public int getFrameHeight(boolean landscape) {
            // The landscape argument is not consulted. The height depends only on the full-screen
            // flag, through getDialogHeight, so overriding getDialogHeight sets both cases.
            return getDialogHeight(isFullScreen());
        }

        @Override
        protected boolean isFullScreen() {
            return fullScreen;
        }

        @Override
        protected int windowGravity() {
            // Bottom gravity, a MATCH_PARENT window width and bottom-aligned content together lay
            // the dialog out as a sheet along the bottom edge.
            return Gravity.BOTTOM;
        }

        @Override
        protected int windowWidth() {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }

        @Override
        protected int contentGravity() {
            return Gravity.BOTTOM;
        }
    }
}
