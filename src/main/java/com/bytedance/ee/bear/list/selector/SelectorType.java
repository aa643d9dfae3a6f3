package com.bytedance.ee.bear.list.selector;

/** What a target selector is opened to do: move, copy or shortcut a space document or a wiki node. */
public enum SelectorType {
    SPACE_MOVE_TO,
    WIKI_MOVE_TO,
    SPACE_MAKE_COPY_TO,
    WIKI_MAKE_COPY_TO,
    SPACE_ADD_SHORTCUT,
    WIKI_SHORTCUT_TO
}
