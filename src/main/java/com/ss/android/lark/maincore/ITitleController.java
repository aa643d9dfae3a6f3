/*
 * A Java interface with two setters; Kotlin callers may pass a lambda for the click listener.
 */
package com.ss.android.lark.maincore;

import android.view.View;

/** The title bar of a main tab page: its title, and what a tap on it does. */
public interface ITitleController {
    void setTitle(CharSequence title);

    /** What a tap on the title does; null makes the title plain text again. */
    void setOnTitleClickListener(View.OnClickListener listener);
}
