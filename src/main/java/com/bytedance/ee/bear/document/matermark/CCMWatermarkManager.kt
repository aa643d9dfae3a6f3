/*
 * A single mutable flag, false until a caller sets it.
 */
package com.bytedance.ee.bear.document.matermark

/** The documents' watermark of one page: whether it is shown now. */
class CCMWatermarkManager {
    var isShown: Boolean = false
}
