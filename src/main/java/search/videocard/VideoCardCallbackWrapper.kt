/*
 * Wraps a VideoCardViewCallback as a ParamsBase, whose single object is that callback.
 */
package search.videocard

import params.ParamsBase

class VideoCardCallbackWrapper(private val viewCallback: VideoCardViewCallback): ParamsBase() {
    fun getViewCallback(): VideoCardViewCallback = viewCallback

    override fun getObjects(): Array<Any> {
        return arrayOf(viewCallback)
    }
}
