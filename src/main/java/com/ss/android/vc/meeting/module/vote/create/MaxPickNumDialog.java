/*
 * Builds the content of a dialog that lists whole numbers as tappable rows; a tap reports the
 * number to a listener and then dismisses the dialog. The view is built lazily on the first
 * getView and reused after that. setup fills the rows itself, so it may come before or after the
 * dialog asks for the view.
 */
package com.ss.android.vc.meeting.module.vote.create;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.vc.R;
import com.ss.android.vc.meeting.basedialog.BaseDialog3;
import com.ss.android.vc.meeting.basedialog.BaseDialogContent;

/**
 * The content of the picker of how many options a voter may choose: one row a number from the
 * least to the most; a tap tells the listener and closes the dialog.
 */
public class MaxPickNumDialog implements BaseDialogContent {
    private final Activity activity;
    private final BaseDialog3 dialog;
    private LinearLayout root;
    private LinearLayout rows;

    public MaxPickNumDialog(Activity activity, BaseDialog3 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public View getView() {
        // Built once; later calls return the same tree.
        if (root == null) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);
            // 16 dp in pixels: at density 2.0 this is 32 px.
            int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            TextView title = new TextView(activity);
            title.setText(R.string.vote_max_pick_title);
            title.setTextSize(17);
            root.addView(title);
            rows = new LinearLayout(activity);
            rows.setOrientation(LinearLayout.VERTICAL);
            root.addView(rows);
        }
        return root;
    }

    @Override
    public View createView() {
        // The same lazily built view as getView.
        return getView();
    }

    /** Lists the numbers from [minNum] to [maxNum]; the one tapped goes to [listener]. */
    public void setup(int minNum, int maxNum, VoteOptionCallbacks.OnMaxPickNumSelectListener listener) {
        // Makes sure rows exists before it is filled.
        getView();
        // Clears the rows of an earlier setup so numbers never repeat.
        rows.removeAllViews();
        // Both ends are inclusive: 1 to 3 gives three rows, and a minNum above maxNum gives none.
        for (int num = minNum; num <= maxNum; num++) {
            TextView row = new TextView(activity);
            row.setText(String.valueOf(num));
            row.setTextSize(16);
            row.setPadding(0, 24, 0, 24);
            // Captures this row's number for the click lambda, since the changing loop variable
            // cannot be captured.
            final int picked = num;
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMaxPickNumSelect(picked);
                }
                // Dismisses even when there is no listener.
                dialog.dismiss();
            });
            rows.addView(row);
        }
    }
}
