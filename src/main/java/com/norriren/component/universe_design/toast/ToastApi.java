package com.norriren.component.universe_design.toast;

/** A toast that can be shown and taken away. */
public interface ToastApi {
    void show();

    void cancel();

    /** Whether the toast is on screen (shown and not yet cancelled or timed out). */
    default boolean isShowing() {
        return false;
    }
}
