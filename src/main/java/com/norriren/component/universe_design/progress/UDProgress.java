package com.norriren.component.universe_design.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The UI kit's circular progress: an indeterminate spinner unless a progress (0 to 100) is set. */
public class UDProgress extends ProgressBar {
    public UDProgress(Context context) {
        this(context, null);
    }

    public UDProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleSmall);
    }

    public void setProgressValue(int progress) {
        setIndeterminate(false);
        setMax(100);
        setProgress(Math.max(0, Math.min(100, progress)));
    }
}
