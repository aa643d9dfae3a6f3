/*
 * Holds a link's name, description, image and action URL, each defaulting to empty, and returns
 * them in that order.
 */
package ui.items

import params.ParamsBase

class NamedLinkItem(
    val name: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val actionUrl: String = ""
) : ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(name, description, imageUrl, actionUrl)
}
