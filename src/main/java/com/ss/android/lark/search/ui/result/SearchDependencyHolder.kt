package com.ss.android.lark.search.ui.result

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.ss.android.lark.LarkApplication
import com.ss.android.lark.biz.core.api.ICoreApi
import com.ss.android.lark.biz.core.api.UrlParams
import com.ss.android.lark.image.entity.Image
import com.ss.android.lark.storage.FileLocation
import com.ss.android.lark.utils.ApiUtils
import java.io.File
import com.ss.android.lark.search.SearchDependencyHolder as SearchModuleDependency

/**
 * What the search result views take from the rest of the program: the image cache, image loading
 * the design icons named by key and the opening of schemas. The program may set [dependency]; the default looks images up
 * in the user's image storage and loads through the search module's common dependency.
 */
object SearchDependencyHolder {

    interface ISearchUiDependency {
        /** The first listed image whose file the image storage holds, or null (the scene names the use). */
        fun findImageCache(scene: String, images: List<Image>, originKey: String?): Image? {
            val dir = File(LarkApplication.instance.filesDir, FileLocation.IMAGE.dirName)
            return images.firstOrNull { it.key.isNotEmpty() && File(dir, it.key).exists() }
        }

        /** Shows the image of the key in the view (at most width by height); the placeholder until then. */
        fun loadImage(context: Context, key: String?, view: ImageView, placeholder: Drawable?, error: Drawable?, width: Int, height: Int) {
            SearchModuleDependency.dependency.commonDependency.loadImage(context, key, view, null, placeholder ?: error, width, height)
        }

        /** The drawable of the design icon of the key, or 0 when there is none. */
        fun getUDIconByKey(key: String?): Int {
            if (key.isNullOrEmpty()) return 0
            val context = LarkApplication.instance
            return context.resources.getIdentifier(key, "drawable", context.packageName)
        }

        /** Opens the schema (an app link or web address) through the core API's URL opener. */
        fun openSchema(context: Context, schema: String) {
            ApiUtils.getApi(ICoreApi::class.java)?.openUrl(context, UrlParams.Builder().setOrigin(schema).build())
        }
    }

    @JvmField
    var dependency: ISearchUiDependency = object : ISearchUiDependency {}

    @JvmStatic
    fun getDependency(): ISearchUiDependency = dependency
}
