/*
 * Holds a content view and a started flag. start marks the widget started and then runs
 * onWidgetStart, and enable reports true only after that, and only while isEnabled also agrees.
 */
package com.ss.android.lark.framework.larkwidget;

import android.view.View;

/**
 * One piece of a screen: a content view that shows only while the widget is enabled, and a start
 * hook run when its host starts it.
 */
public abstract class Widget {
    private View contentView;
    /**
     * Set by start and never cleared here, so enable stays true after starting unless isEnabled
     * changes.
     */
    private boolean started;

    public View getContentView() {
        return contentView;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /** Whether the widget's content may show; subclasses say. */
    public boolean isEnabled() {
        return true;
    }

    /** Whether the widget shows now: enabled and started. */
    public boolean enable() {
        return started && isEnabled();
    }

    public View getContent() {
        return contentView;
    }

    /** Starts the widget once its content view is set. */
    public final void start() {
        started = true;
        onWidgetStart();
    }

    protected void onWidgetStart() {
    }
}
