/*
 * Pairs each selector purpose with its action string. Space and wiki constants share a string, so
 * WIKI_MOVE_TO and SPACE_MOVE_TO both give "move".
 */
package com.bytedance.ee.bear.list.selector;

/** What a target selector is opened to do: move, copy or shortcut a space document or a wiki node. */
public enum SelectorType {
    SPACE_MOVE_TO("move"),
    WIKI_MOVE_TO("move"),
    SPACE_MAKE_COPY_TO("copy"),
    WIKI_MAKE_COPY_TO("copy"),
    SPACE_ADD_SHORTCUT("shortcut"),
    WIKI_SHORTCUT_TO("shortcut");

    private final String action;

    SelectorType(String action) {
        this.action = action;
    }

    /** The value of the recent-operations request's "action" parameter. */
    public String getAction() {
        return action;
    }
}
