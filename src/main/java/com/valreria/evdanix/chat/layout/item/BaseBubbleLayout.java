/*
 * A FrameLayout that draws its own rounded background from an optional colour and a disable flag,
 * and rebuilds it whenever either changes. useSubscribedColor and boxType are only stored here and
 * do not affect drawing.
 */
package com.valreria.evdanix.chat.layout.item;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The box a chat message cell draws its content in: a rounded bubble whose background is the
 * immersive colour picked for the chat, when there is one. Its box type says where the box sits
 * among a message's boxes.
 */
public class BaseBubbleLayout extends FrameLayout {
    /**
     * Null means there is no immersive colour, which leaves the box without a background.
     */
    private Integer immerseBgColor;
    private boolean useSubscribedColor;
    private int boxType;
    private boolean disableBoxBackground;

    public BaseBubbleLayout(Context context) {
        this(context, null);
    }

    public BaseBubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Integer getImmerseBgColor() {
        return immerseBgColor;
    }

    public void setImmerseBgColor(Integer immerseBgColor) {
        this.immerseBgColor = immerseBgColor;
        updateBoxBackground();
    }

    public boolean getUseSubscribedColor() {
        return useSubscribedColor;
    }

    /**
     * Only stored; unlike the colour setter, this does not redraw.
     */
    public void setUseSubscribedColor(boolean useSubscribedColor) {
        this.useSubscribedColor = useSubscribedColor;
    }

    public int getBoxType() {
        return boxType;
    }

    public void setBoxType(int boxType) {
        this.boxType = boxType;
    }

    /** Leaves the box without a background of its own (as while a picture is shared). */
    public void setupDisableBoxBackground(boolean disable) {
        this.disableBoxBackground = disable;
        updateBoxBackground();
    }

    /**
     * Rebuilds the background from scratch: when disabled or without a colour there is none;
     * otherwise a new 12dp-radius drawable in the colour. At density 3, for example, the radius is
     * 36 px.
     */
    private void updateBoxBackground() {
        if (disableBoxBackground || immerseBgColor == null) {
            setBackground(null);
            return;
        }
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(12f * getResources().getDisplayMetrics().density);
        bubble.setColor(immerseBgColor);
        setBackground(bubble);
    }
}
