/*
 * Gives a dialog's content one hook for building its view and one for hearing the dialog close.
 * Every view accessor leads back to createView, and by default createView leads to initDialogView.
 */
package com.ss.android.vc.meeting.basedialog;

import android.view.View;

/** The content a meeting dialog shows: it builds its view, and hears the dialog go. */
public interface BaseDialogContent {
    /** Builds the content's view; by default the one {@link #initDialogView()} builds. */
    default View createView() {
        return initDialogView();
    }

    default View initDialogView() {
        // With neither hook overridden, the content has no view and every accessor returns null.
        return null;
    }

    /** The view a dialog shows for this content, built by {@link #createView()}. */
    default View getView() {
        // getView, getContentView and createContentView each call createView again, so each call
        // builds another view unless the implementation keeps one. Overriding createView changes
        // all three.
        return createView();
    }

    default View getContentView() {
        return createView();
    }

    default View createContentView() {
        return createView();
    }

    /** The dialog holding this content was dismissed. */
    default void onDismiss() {
    }
}
