/*
 * Shows one centred line of text; the caller picks the message, and any tap on the frame calls the
 * handler.
 */
package com.bytedance.ee.bear.list.loadstateview;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A list's load state in place of its rows: loading, empty or failed, with a tap that asks the
 * {@link EmptyStateHandler} to load again.
 */
public class LoadStateView extends FrameLayout {
    public interface EmptyStateHandler {
        void onRefresh();
    }

    private final TextView text;
    private EmptyStateHandler handler;

    public LoadStateView(Context context) {
        super(context);
        text = new TextView(context);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The handler is read at tap time, so one set later still applies; with none set a tap
        // does nothing.
        setOnClickListener(v -> {
            if (handler != null) {
                handler.onRefresh();
            }
        });
    }

    public void setEmptyStateHandler(EmptyStateHandler handler) {
        this.handler = handler;
    }

    public void showState(CharSequence message) {
        text.setText(message);
        setVisibility(VISIBLE);
    }

    /**
     * GONE, so the hidden view takes no space; the text stays for the next showState.
     */
    public void hide() {
        setVisibility(GONE);
    }
}
