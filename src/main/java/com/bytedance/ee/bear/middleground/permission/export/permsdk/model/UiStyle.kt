/*
 * Defaults to a toast with no message.
 */
package com.bytedance.ee.bear.middleground.permission.export.permsdk.model

/** What a denial shows: the toast message, in the given style. */
class UiStyle(var toastMsg: String? = null, var style: Style = Style.TOAST) {
    /**
     * Sets only the style and leaves the message null.
     */
    constructor(style: Style) : this(null, style)
}
