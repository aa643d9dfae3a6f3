/*
 * Declares host hooks for a video card: drawing its cover, opening a player over it, jumping to
 * the source app, and releasing resources.
 */
package ui.sourcecard

import android.content.Context
import android.view.View
import android.widget.FrameLayout

interface VideoCardCallback {
    fun renderCover(coverContainer: FrameLayout, width: Int, height: Int, data: VideoData)
    fun openPlayer(
        context: Context,
        overlay: FrameLayout,
        coverView: View,
        width: Int,
        height: Int,
        data: VideoData,
    )
    fun openSourceApp(context: Context, data: VideoData)
    fun onRelease()
}
