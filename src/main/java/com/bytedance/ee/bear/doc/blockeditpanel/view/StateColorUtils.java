/*
 * Builds ColorStateLists either from resource lists (StateColorList) or from colour strings
 * (CustomStateColorList), then sets them as image or background tints. Both paths share the same
 * state order through states(), and both resolve normal first so that pick and parse can fall back
 * to it.
 */
package com.bytedance.ee.bear.doc.blockeditpanel.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bytedance.ee.bear.doc.blockeditpanel.model.CustomEMenuConfig.CustomStateColorList;
import com.bytedance.ee.bear.doc.blockeditpanel.model.EMenuItemConfig.StateColorList;

/**
 * Tints of the block edit panel's items by state (disabled, selected, pressed, normal; the first
 * that matches wins). A missing list clears the tint; a state without its own colour takes normal.
 */
public final class StateColorUtils {
    /**
     * Order matters because ColorStateList takes the first matching spec: disabled beats selected,
     * which beats pressed, and the empty last spec matches every state as normal. For example, a
     * disabled, selected item gets the disabled colour.
     */
    private static final int[][] STATES = {
            {-android.R.attr.state_enabled},
            {android.R.attr.state_selected},
            {android.R.attr.state_pressed},
            {}
    };

    private StateColorUtils() {
    }

    /**
     * Also serves setIconTint and setBackgroundTint; normal is resolved with getColor directly, so
     * it must be a real resource.
     */
    public static ColorStateList createTextColors(Context context, StateColorList list) {
        if (list == null) {
            return null;
        }
        int normal = ContextCompat.getColor(context, list.normal);
        return states(pick(context, list.disabled, normal), pick(context, list.selected, normal),
                pick(context, list.pressed, normal), normal);
    }

    public static ColorStateList createCustomTextColors(CustomStateColorList list) {
        if (list == null) {
            return null;
        }
        // normal is parsed with no null check, so it must be a valid colour string, or this call
        // throws.
        int normal = Color.parseColor(list.normal);
        return states(parse(list.disabled, normal), parse(list.selected, normal), parse(list.pressed, normal), normal);
    }

    public static void setIconTint(ImageView view, StateColorList list) {
        view.setImageTintList(createTextColors(view.getContext(), list));
    }

    public static void setBackgroundTint(View view, StateColorList list) {
        view.setBackgroundTintList(createTextColors(view.getContext(), list));
    }

    public static void setCustomIconTint(ImageView view, CustomStateColorList list) {
        view.setImageTintList(createCustomTextColors(list));
    }

    public static void setCustomBackgroundTint(View view, CustomStateColorList list) {
        view.setBackgroundTintList(createCustomTextColors(list));
    }

    private static ColorStateList states(int disabled, int selected, int pressed, int normal) {
        return new ColorStateList(STATES, new int[]{disabled, selected, pressed, normal});
    }

    /**
     * 0 means no resource; for example, TEXT's pressed 0 yields the normal colour.
     */
    private static int pick(Context context, int colorRes, int fallback) {
        return colorRes == 0 ? fallback : ContextCompat.getColor(context, colorRes);
    }

    /**
     * Only null falls back to normal; any other string is parsed as it is.
     */
    private static int parse(String color, int fallback) {
        return color == null ? fallback : Color.parseColor(color);
    }
}
