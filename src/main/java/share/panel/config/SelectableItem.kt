/*
 * Holds one selectable entry; getObjects passes all four fields, including the mutable selected
 * flag, to ParamsBase.
 */
package share.panel.config

import params.ParamsBase

class SelectableItem(
    val id: String,
    val title: String,
    val tags: List<String>,
    var selected: Boolean = false,
) : ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(id, title, tags, selected)
}
