package com.norriren.component.universe_design.toast;

/** A toast that can be shown and taken away. */
public interface ToastApi {
    void show();

    void cancel();
}
