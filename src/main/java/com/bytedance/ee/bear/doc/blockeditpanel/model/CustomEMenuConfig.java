/*
 * Holds a page-supplied item look as immutable values; StateColorUtils.createCustomTextColors
 * parses each CustomStateColorList with Color.parseColor into a ColorStateList, so every colour
 * string it reaches must be well formed or that call throws.
 */
package com.bytedance.ee.bear.doc.blockeditpanel.model;

/**
 * The look the editor page gives an item itself: a UD icon by name and colours (as "#RRGGBB" or
 * "#AARRGGBB" text) for the icon, background and text in each state.
 */
public class CustomEMenuConfig {
    /** Colours of the states: normal, pressed, selected, disabled; a null one falls back to normal. */
    public static class CustomStateColorList {
        /**
         * Must hold a valid colour when the list is used: it is parsed with no null check and is
         * the fallback for the other three states.
         */
        public final String normal;
        public final String pressed;
        public final String selected;
        public final String disabled;

        public CustomStateColorList(String normal, String pressed, String selected, String disabled) {
            this.normal = normal;
            this.pressed = pressed;
            this.selected = selected;
            this.disabled = disabled;
        }
    }

    private final String udIcon;
    /**
     * Any of the three lists may be null; the custom tint helpers then set a null tint list, which
     * clears the tint.
     */
    private final CustomStateColorList iconStateColorList;
    private final CustomStateColorList backgroundStateColorList;
    private final CustomStateColorList textStateColorList;

    public CustomEMenuConfig(String udIcon, CustomStateColorList iconStateColorList,
                             CustomStateColorList backgroundStateColorList, CustomStateColorList textStateColorList) {
        this.udIcon = udIcon;
        this.iconStateColorList = iconStateColorList;
        this.backgroundStateColorList = backgroundStateColorList;
        this.textStateColorList = textStateColorList;
    }

    public String getUdIcon() {
        return udIcon;
    }

    public CustomStateColorList getIconStateColorList() {
        return iconStateColorList;
    }

    public CustomStateColorList getBackgroundStateColorList() {
        return backgroundStateColorList;
    }

    public CustomStateColorList getTextStateColorList() {
        return textStateColorList;
    }
}
