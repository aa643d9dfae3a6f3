/*
 * Mutable row model whose fields start null. A null style still lets a footer row show.
 */
package com.bytedance.ee.bear.bitable.uikit.simpleitem

/** A plain list row: its title and its [style] ("footerHide" keeps a footer row from showing). */
class SimpleItemModel {
    var title: String? = null
    var style: String? = null
}
