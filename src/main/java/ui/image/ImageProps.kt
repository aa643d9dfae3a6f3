/*
 * Typed keys for an image tag's render props, each carrying the value type it holds.
 */
package ui.image

import markdown.render.Prop

/** The render props of a markdown image tag. */
object ImageProps {
    val SOURCE = Prop<String>("image.source")
    val REQUEST_PARAMS = Prop<Map<String, String>>("image.requestParams")
    val WIDTH = Prop<Int>("image.width")
    val HEIGHT = Prop<Int>("image.height")
    val IS_LINK = Prop<Boolean>("image.isLink")
}
