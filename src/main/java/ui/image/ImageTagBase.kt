/*
 * The return type is Any? so one method can give either an image request or Unit, and callers must
 * check which.
 */
package ui.image

import markdown.render.RenderContext
import markdown.render.RenderProps

/** Renders a markdown image tag: what it gives is the image request to show, or Unit for none. */
abstract class ImageTagBase {
    abstract fun render(renderContext: RenderContext, renderProps: RenderProps): Any?
}
