/*
 * Pairs a plain message with an optional i18n key in public fields, and numbers the tip icons.
 */
package com.ss.android.vc.entity;

/** A message that the meeting shows as a tip: its text, or the i18n key it is rendered from. */
public class VcMsgInfo {
    /** The icon the tip shows before the text. */
    public enum IconType {
        INFO(0), WARNING(1), ERROR(2);

        private final int value;

        IconType(int value) { this.value = value; }

        public int getValue() { return value; }

        /**
         * A null type counts as INFO, so getValue(null) returns 0.
         */
        public static int getValue(IconType type) { return type == null ? INFO.value : type.value; }
    }

    public VcI18nKeyInfo msg_i18n_key;
    public String message;
}
