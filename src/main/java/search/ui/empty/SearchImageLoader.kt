/*
 * Picks and loads the image shown for a search result into an ImageView, falling back to a default
 * drawable when nothing can be loaded. loadIconOrImage and loadLinkIcon decide between an icon
 * resource, an ImageSet and a plain image key. The ImageSet path goes through loadImage6, which
 * uses resolveImageKey and isCached. The view's tag holds the last loaded thumbnail URL key, so a
 * later call on the same view can keep its current drawable as the fallback.
 */
package search.ui.empty

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.avatar.badge.DrawableCallback
import app.repo2.VfsPathResolver
import avatar3.AvatarServices
import com.bytedance.lark.pb.basic.v1.ImageSet
import com.norriren.component.universe_design.icon.UDIconUtils
import com.ss.android.lark.export.entity.preview.UDIcon
import com.ss.android.lark.image.entity.MiddleImage
import com.ss.android.lark.image.entity.OriginImage
import com.ss.android.lark.image.entity.ThumbnailImage
import com.ss.android.lark.search.ui.R
import com.ss.android.lark.search.ui.result.SearchDependencyHolder
import com.ss.android.lark.storage.FileLocation
import com.ss.android.lark.vfs.VFSFiles
import kotlin.jvm.JvmStatic

/**
 * 图片加载工具类
 */
object SearchImageLoader {

    private val tagColors: IntArray = intArrayOf(
        0xFF133C9A.toInt(),
        0xFF3370FF.toInt(),
        0xFFFF8800.toInt(),
        0xFFF76964.toInt(),
        0xFF7F3BF5.toInt(),
        0xFF4954E6.toInt(),
        0xFFB3D600.toInt(),
    )

    /**
     * Returns null for a null set. Otherwise it asks the image cache for a cached variant, trying
     * webp thumbnail, thumbnail, middle webp, middle, then origin. If none is cached, it falls
     * back to the set key, then the webp thumbnail key, then the thumbnail key, and can still
     * return null.
     */
    private fun resolveImageKey(imageSet: ImageSet?): String? {
        if (imageSet == null) return null
        val imageList = arrayListOf(
            ThumbnailImage(imageSet.thumbnail_webp?.key),
            ThumbnailImage(imageSet.thumbnail?.key),
            MiddleImage(imageSet.middle_webp?.key),
            MiddleImage(imageSet.middle?.key),
            OriginImage(imageSet.origin?.key)
        )
        return SearchDependencyHolder.dependency.findImageCache(
            "look_large_image",
            imageList,
            imageSet.origin?.key
        )?.key ?: imageSet.key ?: imageSet.thumbnail_webp?.key ?: imageSet.thumbnail?.key
    }

    /**
     * Checks only the local file under the image location; it never fetches anything.
     */
    private fun isCached(imgKey: String, vfsPathResolver: VfsPathResolver): Boolean {
        val path = vfsPathResolver.resolvePath(FileLocation.IMAGE, imgKey)
        return VFSFiles.asFile(path).exists()
    }

    @JvmStatic
    fun loadImage6(view: ImageView, defaultDrawable: Drawable, imageSet: ImageSet?, width: Int, height: Int, vfsPathResolver: VfsPathResolver) {
        val originKey = resolveImageKey(imageSet)
        // 优先使用 webp 缩略图的地址列表，没有时再用普通缩略图
        val urls = imageSet?.thumbnail_webp?.urls ?: imageSet?.thumbnail?.urls
        // For urls ["u1","u2"] the key is "u1"; a null or empty list gives "", which rules out the
        // cached-file branch below.
        val imgKey: String = if (urls != null && urls.size > 0) urls[0] else ""
        var drawable: Drawable? = defaultDrawable
        // A view already tagged with this key is showing this item, so its current drawable
        // becomes the error fallback instead of the default.
        if (view.tag == imgKey) {
            drawable = view.drawable
        }
        if (!originKey.isNullOrEmpty()) {
            // This branch runs whenever resolveImageKey found a key, whether or not the image is
            // on disk.
            AvatarServices.getEncryptIconLoader().loadImage(view.context, originKey, width, height, object : DrawableCallback {
                override fun onSuccess(result: Drawable) {
                    view.setImageDrawable(result)
                }

                override fun onError(e: Throwable) {
                    view.setImageDrawable(drawable)
                }


            })
            // The tag is set as soon as the load starts, before either callback, and it stores the
            // URL key rather than originKey.
            view.tag = imgKey
        } else if (imgKey.isNotEmpty() && isCached(imgKey, vfsPathResolver)) {
            // Here the fallback drawable serves as both the placeholder and the error image.
            SearchDependencyHolder.dependency.loadImage(view.context, imgKey, view, drawable,
                drawable, width, height)
            view.tag = imgKey
        } else {
            view.setImageDrawable(defaultDrawable)
        }
    }

    /**
     * Builds the link icon tinted with text_link_normal as the default, then defers to
     * loadIconOrImage.
     */
    fun loadLinkIcon(
        context: Context,
        view: ImageView,
        iconInfo: UDIcon?,
        imageSet: ImageSet?,
        originKey: String?,
        width: Int,
        height: Int,
        vfsPathResolver: VfsPathResolver
    ) {

        val defaultDrawable = UDIconUtils.getIconDrawable(context, R.drawable.ud_icon_link_copy_outlined)
        defaultDrawable.setTint(
            view.context.resources.getColor(R.color.text_link_normal))
        loadIconOrImage(context, defaultDrawable, view, iconInfo, imageSet, originKey, width, height,vfsPathResolver)
    }

    fun loadIconOrImage(
        context: Context,
        defaultDrawable: Drawable,
        view: ImageView,
        iconInfo: UDIcon?,
        imageSet: ImageSet?,
        originKey: String?,
        width: Int,
        height: Int,
        vfsPathResolver: VfsPathResolver
    ) {
        var newDefaultDrawable = defaultDrawable
        // Order of precedence: icon info, then ImageSet, then originKey, then the default.
        if (iconInfo != null) {
            val icon = SearchDependencyHolder.dependency.getUDIconByKey(iconInfo.key)
            // A result of zero or less means no matching icon resource, so the unchanged default
            // is shown.
            if (icon > 0) {
                newDefaultDrawable = UDIconUtils.getIconDrawable(context, icon)
                newDefaultDrawable.setTint(view.context.resources.getColor(R.color.text_link_normal))
            }
            view.setImageDrawable(newDefaultDrawable)
        } else if (imageSet != null) {
            loadImage6(view, defaultDrawable, imageSet, width, height, vfsPathResolver)
        } else if (!originKey.isNullOrEmpty()) {
            // This call passes no placeholder, and defaultDrawable is shown only if loading fails.
            SearchDependencyHolder.dependency.loadImage(context, originKey, view, null, defaultDrawable, width, height)
        } else {
            view.setImageDrawable(defaultDrawable)
        }

    }
}
