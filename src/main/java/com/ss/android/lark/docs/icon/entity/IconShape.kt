/*
 * Only two outlines exist, so an icon is drawn either square or circular.
 */
package com.ss.android.lark.docs.icon.entity

/** The outline a document icon is drawn in. */
enum class IconShape {
    SQUARE,
    CIRCLE
}
