/*
 * Has a single constant, whose getValue returns 0; it is the only value this enum can carry.
 */
package com.ss.android.lark.pb.searches;

/** The tab of the search page a request or a state belongs to; the server names the tabs, the code only the unknown one. */
public enum SearchTabName {
    UNKNOWN_TAB(0);

    private final int value;

    SearchTabName(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
