/*
 * Names two ways to show a quota, each carrying the server code that getValue returns: 0 for the
 * default style and 1 for the black box style.
 */
package com.ss.android.lark.pb.videochat_my_ai;

/** How a feature's quota is shown: with its regular figures, or as a black box with the free ones. */
public enum DisplayQuotaStyle {
    DefaultDisplayQuotaStyle(0),
    BlackBoxDisplayQuotaStyle(1);

    private final int value;

    DisplayQuotaStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
