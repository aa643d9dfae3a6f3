/*
 * Builds a vertical list of tappable rows, one per entry of SPEEDS and in that order, and keeps
 * the row of the current speed highlighted. A tap first logs a click event through the hit-point
 * context when one is set. It then tells the speed listener and re-reads the speed dependency to
 * redraw the highlight. Refresh relies on child i being the row for SPEEDS[i], so any other added
 * view would break the lookup.
 */
package com.ss.android.lark.mm.module.newplayer.layer.playspeed.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.lark.mm.statistics.hitpoint.MmHitPointContext;
import com.ss.android.lark.statistics.Statistics;

import org.json.JSONException;
import org.json.JSONObject;

import app.value.FloatValue;

/**
 * The player's speeds, one row each; the current one (read from the speed dependency) is marked,
 * and tapping a row picks that speed.
 */
public class PlayerSpeedPicker extends LinearLayout {
    public interface SpeedListener {
        void onSpeedPicked(float speed);
    }

    static final float[] SPEEDS = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
    private static final int COLOR_CURRENT = Color.rgb(0x33, 0x70, 0xFF);

    private SpeedListener speedListener;
    private FloatValue speedDepend;
    private MmHitPointContext hitPointContext;

    public PlayerSpeedPicker(Context context) {
        this(context, null);
    }

    public PlayerSpeedPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.argb(0xE6, 0x1F, 0x23, 0x29));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (float speed : SPEEDS) {
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding * 2, padding, padding * 2, padding);
            row.setTextSize(16);
            row.setText(label(speed));
            row.setOnClickListener(v -> pick(speed));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Whole numbers get a forced ".0" so every label has a decimal part: 1f becomes "1.0x" and 2f
     * becomes "2.0x", while 0.75f stays "0.75x".
     */
    static String label(float speed) {
        String number = speed == (int) speed ? String.valueOf((int) speed) + ".0" : String.valueOf(speed);
        return number + "x";
    }

    public void setSpeedListener(SpeedListener listener) {
        this.speedListener = listener;
    }

    public void setSpeedDepend(FloatValue speedDepend) {
        this.speedDepend = speedDepend;
    }

    public void setMmHitPointContext(MmHitPointContext hitPointContext) {
        this.hitPointContext = hitPointContext;
    }

    /** Marks the row of the current speed. */
    public void refresh() {
        // Without a dependency the current speed counts as 1, so the "1.0x" row is marked.
        float current = speedDepend != null ? speedDepend.value() : 1f;
        for (int i = 0; i < getChildCount(); i++) {
            TextView row = (TextView) getChildAt(i);
            // Exact float equality marks a row only when the current value is one of the same
            // constants; a current value such as 1.1 marks no row.
            boolean selected = SPEEDS[i] == current;
            row.setSelected(selected);
            row.setTextColor(selected ? COLOR_CURRENT : Color.WHITE);
        }
    }

    private void pick(float speed) {
        if (hitPointContext != null) {
            try {
                Statistics.sendEvent("vc_minutes_detail_click",
                        hitPointContext.fill(new JSONObject().put("click", "playback_speed").put("speed", label(speed))));
            } catch (JSONException ignored) {
                // put only fails on a non-finite number; labels are strings
            }
        }
        if (speedListener != null) {
            speedListener.onSpeedPicked(speed);
        }
        // Refresh runs after the listener, so the highlight shows whatever speed the dependency
        // holds once the listener has acted on the pick.
        refresh();
    }
}
