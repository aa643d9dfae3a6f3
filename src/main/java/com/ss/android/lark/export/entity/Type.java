/*
 * Besides the three kinds named, UNKNOWN is available as a fallback value.
 */
package com.ss.android.lark.export.entity;

/** The kinds of a URL card's components: an empty box, a flex layout, or a view that a card engine renders. */
public enum Type {
    UNKNOWN,
    EMPTY,
    FLEX_LAYOUT,
    ENGINE_VIEW
}
