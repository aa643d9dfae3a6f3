/*
 * Maps each panel item id to its built-in resources. getMenuItemConfigById scans the constants in
 * order, skipping UNKNOWN, and getImageDrawable turns the chosen constant into a drawable. The
 * StateColorList presets feed StateColorUtils, where a 0 resource takes the normal colour. The
 * GradientColorPair presets feed GradientTextView, which paints only configs with two or more
 * colours. Several constants share the same preset objects.
 */
package com.bytedance.ee.bear.doc.blockeditpanel.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.bytedance.ee.bear.doc.R;

import java.util.Arrays;
import java.util.List;

/**
 * The built-in look of the block edit panel's items, by the id the editor page gives them: the
 * icon (a resource, or -1 for one drawn at the size asked), background, the colours of icon,
 * background and text in each state, and the gradients of text and background.
 */
public enum EMenuItemConfig {
    /**
     * The fallback for ids no constant matches: no icon and no colour lists, so every tint helper
     * given its lists receives null and clears its tint.
     */
    UNKNOWN("", -1, -1, null, null, null, null, null),
    COPY("copy", R.drawable.doc_block_edit_icon_copy, -1, StateColorList.ICON, StateColorList.BACKGROUND, StateColorList.TEXT, null, null),
    CUT("cut", R.drawable.doc_block_edit_icon_cut, -1, StateColorList.ICON, StateColorList.BACKGROUND, StateColorList.TEXT, null, null),
    /**
     * Uses DANGER for icon and text, whose pressed and selected are 0, so both of those states
     * draw the danger colour.
     */
    DELETE("delete", R.drawable.doc_block_edit_icon_delete, -1, StateColorList.DANGER, StateColorList.BACKGROUND, StateColorList.DANGER, null, null),
    /**
     * Has no icon resource (-1) and no icon colours; getImageDrawable draws a swatch for it
     * instead.
     */
    TEXT_COLOR("textColor", -1, -1, null, StateColorList.BACKGROUND, StateColorList.TEXT, null, null),
    /**
     * Carries no state colour lists, so tint helpers given them clear the tint; its look comes
     * only from the two gradient pairs.
     */
    AI("ai", R.drawable.doc_block_edit_icon_ai, -1, null, null, null, GradientColorPair.AI_TEXT, GradientColorPair.AI_BACKGROUND);

    /** Colour resources of the states: normal, pressed, selected, disabled (0: as normal). */
    public static class StateColorList {
        /**
         * All four states have their own colour resource, so none falls back to normal.
         */
        static final StateColorList ICON = new StateColorList(R.color.doc_block_edit_icon_normal,
                R.color.doc_block_edit_icon_pressed, R.color.doc_block_edit_icon_selected, R.color.doc_block_edit_icon_disabled);
        /**
         * Pressed is 0, so pressed text keeps the normal colour; selected and disabled reuse the
         * icon's colour resources.
         */
        static final StateColorList TEXT = new StateColorList(R.color.doc_block_edit_text_normal,
                0, R.color.doc_block_edit_icon_selected, R.color.doc_block_edit_icon_disabled);
        /**
         * Disabled is 0, so a disabled item's background keeps its normal colour.
         */
        static final StateColorList BACKGROUND = new StateColorList(R.color.doc_block_edit_bg_normal,
                R.color.doc_block_edit_bg_pressed, R.color.doc_block_edit_bg_selected, 0);
        /**
         * Only normal and disabled are set; pressed and selected fall back to the danger colour.
         */
        static final StateColorList DANGER = new StateColorList(R.color.doc_block_edit_danger,
                0, 0, R.color.doc_block_edit_icon_disabled);

        public final int normal;
        public final int pressed;
        public final int selected;
        public final int disabled;

        /**
         * StateColorUtils reads normal directly, without the 0 check, so it must be a real colour
         * resource; only the other three may be 0.
         */
        public StateColorList(int normal, int pressed, int selected, int disabled) {
            this.normal = normal;
            this.pressed = pressed;
            this.selected = selected;
            this.disabled = disabled;
        }
    }

    /** The colour resources of a gradient, from its start. */
    public static class GradientConfig {
        /**
         * Colour resource ids in paint order; GradientTextView needs at least two of them to draw
         * a gradient.
         */
        private final List<Integer> colors;

        public GradientConfig(List<Integer> colors) {
            this.colors = colors;
        }

        public List<Integer> getColors() {
            return colors;
        }
    }

    /** A gradient for the normal state and one for the pressed state. */
    public static class GradientColorPair {
        /**
         * Has no pressed gradient, so GradientTextView keeps the normal one while the view is
         * pressed.
         */
        static final GradientColorPair AI_TEXT = new GradientColorPair(
                new GradientConfig(Arrays.asList(R.color.doc_block_edit_ai_start, R.color.doc_block_edit_ai_end)), null);
        /**
         * The normal side holds a single colour, too few for GradientTextView's shader; the
         * pressed side holds the two-colour gradient.
         */
        static final GradientColorPair AI_BACKGROUND = new GradientColorPair(
                new GradientConfig(Arrays.asList(R.color.doc_block_edit_bg_normal)),
                new GradientConfig(Arrays.asList(R.color.doc_block_edit_ai_start, R.color.doc_block_edit_ai_end)));

        public final GradientConfig normalConfig;
        public final GradientConfig pressedConfig;

        public GradientColorPair(GradientConfig normalConfig, GradientConfig pressedConfig) {
            this.normalConfig = normalConfig;
            this.pressedConfig = pressedConfig;
        }
    }

    public final String id;
    public final int imageRes;
    public final int bgRes;
    public final StateColorList iconStateColorList;
    public final StateColorList backgroundStateColorList;
    public final StateColorList textStateColorList;
    public final GradientColorPair textGradientColorList;
    public final GradientColorPair backgroundGradientColorList;

    EMenuItemConfig(String id, int imageRes, int bgRes, StateColorList iconStateColorList,
                    StateColorList backgroundStateColorList, StateColorList textStateColorList,
                    GradientColorPair textGradientColorList, GradientColorPair backgroundGradientColorList) {
        this.id = id;
        this.imageRes = imageRes;
        this.bgRes = bgRes;
        this.iconStateColorList = iconStateColorList;
        this.backgroundStateColorList = backgroundStateColorList;
        this.textStateColorList = textStateColorList;
        this.textGradientColorList = textGradientColorList;
        this.backgroundGradientColorList = backgroundGradientColorList;
    }

    /** The config of the item [id]; UNKNOWN for an id the panel does not know. */
    public static EMenuItemConfig getMenuItemConfigById(String id) {
        // Scans the constants in declaration order, and the first constant whose id equals the
        // argument wins. Because equals is called on the constant's id, a null argument never
        // matches and yields UNKNOWN.
        for (EMenuItemConfig config : values()) {
            // UNKNOWN is skipped during the scan and returned only after it.
            if (config != UNKNOWN && config.id.equals(id)) {
                return config;
            }
        }
        return UNKNOWN;
    }

    /**
     * The icon drawn at [size] px: the text colour item is a swatch of the text's colour; the others
     * are their icon resource (null when they have none).
     */
    public Drawable getImageDrawable(Context context, int size) {
        // The swatch is an oval filled with the normal text colour and sized size by size; for
        // example, 24 gives a 24 by 24 px circle.
        if (this == TEXT_COLOR) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(ContextCompat.getColor(context, R.color.doc_block_edit_text_normal));
            swatch.setSize(size, size);
            return swatch;
        }
        // -1 marks no icon; TEXT_COLOR returned above, so only UNKNOWN reaches this point with -1,
        // and any other value is loaded as a drawable resource.
        return imageRes == -1 ? null : ContextCompat.getDrawable(context, imageRes);
    }
}
