/*
 * The common view of a panel entry; MoreItem3 implements it and takes its id from its kind.
 */
package com.bytedance.ee.bear.more.protocol3

/** An entry of a document's "more" panel: its id and whether it shows. */
interface MoreItem {
    val id: String

    val isVisible: Boolean
}
