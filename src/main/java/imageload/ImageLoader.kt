/*
 * Passes avatar loads on to the program's own image loader.
 */
package imageload

import android.content.Context
import android.widget.ImageView

/** Loads the workplace's images into views through the program's image loader. */
object ImageLoader {
    /** Shows the avatar stored under [avatarKey] in [view]. */
    @JvmStatic
    fun loadAvatar(context: Context, avatarKey: String?, view: ImageView) {
        // The key is handed on unchecked as the load model, null included.
        com.ss.android.lark.image.ImageLoader.with(context).load(avatarKey).into(view)
    }
}
