/*
 * Turns an image tag's render props into an ImageRenderRequest that carries size, source, loader
 * and link flag, plus this renderer's sizing, corner, padding and handler settings. When a needed
 * input is absent, render returns Unit instead of a request.
 */
package ui.image

import android.graphics.Rect
import com.valreria.business.markdown.api.extplugin.image.CustomImgHandler
import markdown.render.RenderContext
import markdown.render.RenderProps

open class ImageTagRenderer(
    private val imgMinWidth: Int?,
    private val imageCornerRadius: Int,
    private val imgMaxWidth: Int?,
    private val imgMaxHeight: Int?,
    private val padding: Rect?,
    private val callback: CustomImgHandler?,
    private val attrs: Map<String, Any>?
) : ImageTagBase() {

    override fun render(renderContext: RenderContext, renderProps: RenderProps): Any? {
        val str = ImageProps.SOURCE.require(renderProps) as String
        val requestParams = ImageProps.REQUEST_PARAMS.get(renderProps)

        // Rendering needs either request params or a padding; with both null, nothing is rendered.
        if (requestParams == null && padding == null) {
            return Unit
        }

        // A missing width or height also yields Unit.
        val width = ImageProps.WIDTH.get(renderProps) ?: return Unit
        val height = ImageProps.HEIGHT.get(renderProps) ?: return Unit

        // A request is built only when imgMaxWidth is set, and a missing imgMaxHeight becomes 0: a
        // max width of 600 with no max height passes 600 and 0.
        imgMaxWidth?.let { maxWidth ->
            val maxHeight = imgMaxHeight ?: 0
            return ImageRenderRequest(
                width,
                height,
                str,
                renderContext.imageLoader(),
                ImageProps.IS_LINK.getOrDefault(renderProps, false),
                requestParams,
                imgMinWidth,
                imageCornerRadius,
                maxWidth,
                maxHeight,
                padding,
                callback,
                attrs
            )
        }

        return Unit
    }
}
