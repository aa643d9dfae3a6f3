/*
 * An empty or error state built in code as a centred vertical column of an image, a description
 * and a button. Each text setter both stores the value and hides its view when the text is empty.
 * The getters return what was stored, not what the view shows.
 */
package com.bytedance.ee.bear.widgets.universedesign;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An empty or error state: an image, a description and a primary button, one under the other.
 * A null description or button text hides that line.
 */
public class SpaceEmptyState extends LinearLayout {
    /**
     * The three child views are created once in the constructor and never replaced.
     */
    private final ImageView image;
    private final TextView descView;
    private final Button primaryButton;
    /**
     * These hold exactly the strings last set, null included, for the getters.
     */
    private String desc;
    private String primaryText;

    public SpaceEmptyState(Context context) {
        this(context, null);
    }

    public SpaceEmptyState(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        descView = new TextView(context);
        descView.setGravity(Gravity.CENTER);
        primaryButton = new Button(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The add order fixes the vertical order: image, then description, then button.
        addView(image);
        addView(descView);
        addView(primaryButton);
        // Both texts start null, so the description and the button start hidden until a setter
        // gives them text.
        setDesc(null);
        setPrimaryText(null);
    }

    public void setImageRes(int resId) {
        image.setImageResource(resId);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String text) {
        desc = text;
        descView.setText(text);
        // TextUtils.isEmpty is true for both null and "", so an empty string also hides the line.
        descView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public void setPrimaryText(String text) {
        primaryText = text;
        primaryButton.setText(text);
        primaryButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * The listener is attached even when the button is hidden, and it takes effect once primary
     * text shows the button.
     */
    public void setPrimaryClickListener(View.OnClickListener listener) {
        primaryButton.setOnClickListener(listener);
    }
}
