/*
 * Registers, through its annotation, a plugin that maps VCUrlImage models to InputStream resources
 * and supplies the factory that builds their loader.
 */
package vc.image.glide

import app.imageloader.ModelLoaderFactory2
import com.ss.android.lark.image.plugin.IImageModelLoaderPlugin
import com.ss.android.lark.miravia.dependency.image.VCUrlImage
import imageloaderplugin.ModelLoaderPlugin
import java.io.InputStream

@IImageModelLoaderPlugin
class VCUrlImageLoaderPlugin : ModelLoaderPlugin<VCUrlImage, InputStream> {
    override fun getFactory(): ModelLoaderFactory2<VCUrlImage, InputStream> {
        // Each call returns a new Factory2.
        return VCUrlImageModelLoaderFactory.Factory2()
    }

    override fun getResourceClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getModelClass(): Class<VCUrlImage> {
        return VCUrlImage::class.java
    }
}
