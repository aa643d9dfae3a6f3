/*
 * Uses the image API's DataSource and Target types rather than Glide's. The exception on failure
 * may be null.
 */
package app.imageloader

import com.ss.android.lark.image.api.DataSource
import com.ss.android.lark.image.api.Target

/** Told when an image load ends; true from a method means the listener showed the result itself. */
interface RequestListener2 {
    fun onLoadFailed(e: Exception?, model: Any?, target: Target?, isFirstResource: Boolean): Boolean

    fun onResourceReady(resource: Any?, model: Any?, target: Target?, dataSource: DataSource?, isFirstResource: Boolean): Boolean
}
