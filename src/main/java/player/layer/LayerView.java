/*
 * Builds a layer view in code. A horizontal band holds a text that fills the width, followed by
 * any buttons added later, and the gravity passed in pins the band in the frame. Show, hide and
 * updateVisibility only change the whole view's visibility. The name is fixed at construction and
 * returned by getName.
 */
package player.layer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import layer.PlayerDepend;

/**
 * The view of a minutes player layer: a line of text and its buttons on a dark band, placed in
 * the layer (top, centre or bottom). It starts hidden; its layer shows and hides it.
 */
public class LayerView extends layer.PlayerLayer<PlayerDepend> {
    private final String name;
    private final LinearLayout band;
    private final TextView text;

    public LayerView(Context context, String name, int gravity) {
        super(context);
        this.name = name;
        band = new LinearLayout(context);
        band.setOrientation(LinearLayout.HORIZONTAL);
        band.setGravity(Gravity.CENTER_VERTICAL);
        band.setBackgroundColor(0x99000000);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        // Width 0 with weight 1 lets the text take the space the buttons leave, so the buttons
        // keep their own size at the band's end.
        band.addView(text, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(band, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        setVisibility(GONE);
    }

    public void setText(CharSequence value) {
        text.setText(value);
    }

    public CharSequence getText() {
        return text.getText();
    }

    /** Adds a button that runs the action when tapped. */
    public Button addAction(CharSequence label, Runnable action) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(v -> action.run());
        band.addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void updateVisibility(boolean userAction) {
        // A user action shows the view; any other call leaves its visibility as it was.
        setVisibility(userAction ? VISIBLE : getVisibility());
    }

    @Override
    public String getName() {
        return name;
    }

    /** A position in milliseconds as m:ss, or h:mm:ss from an hour on. */
    public static String formatTime(long millis) {
        // Negative positions count as zero and the fraction of a second is dropped, so 1999 ms
        // gives 0:01.
        long seconds = Math.max(0, millis) / 1000;
        if (seconds >= 3600) {
            // Locale.US keeps ASCII digits on any device. For example, 3725000 ms is 3725 s, which
            // gives 1:02:05, while 65000 ms gives 1:05.
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
