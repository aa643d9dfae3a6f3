/*
 * Lists the draw styles as constants with no data; the ordinals follow declaration order, so
 * reordering changes them.
 */
package com.bytedance.ee.bear.doc.blockeditpanel.model;

/** How an item of the block edit panel is drawn. */
public enum EMenuItemButtonType {
    SEPARATOR,
    GROUP,
    SCROLLABLE_GROUP,
    ICON_WITH_TEXT,
    ICON_WITH_DOWN_ARROW,
    ICON_WITH_RIGHT_ARROW,
    COLORED_ICON_WITH_TEXT,
    ICON_ALONE,
    ICON_IN_GROUP
}
