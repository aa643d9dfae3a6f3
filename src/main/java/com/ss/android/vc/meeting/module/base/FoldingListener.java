/*
 * Lets a view receive folding changes and state where it prefers to show.
 */
package com.ss.android.vc.meeting.module.base;

/** A view that follows the device's folding. */
public interface FoldingListener {
    /** Where the view wants to show. */
    default FoldingScreen getPreferredScreen() {
        return FoldingScreen.NONE;
    }

    void onFoldingChanged(FoldingState state);
}
