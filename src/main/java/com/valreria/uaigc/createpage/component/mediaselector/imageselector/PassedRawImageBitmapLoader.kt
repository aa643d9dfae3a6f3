/*
 * Decodes an image URI into a bitmap through the image pipeline, downscaling it to the configured
 * size limit. It stores the decoded reference in the component's bitmap cache and hands back its
 * underlying bitmap.
 */
package com.valreria.uaigc.createpage.component.mediaselector.imageselector

import android.graphics.Bitmap
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.valreria.image.loader.fetchDecodedCloseableImageDefaults
import com.valreria.platform.service.FlowSettingsProxy

class PassedRawImageBitmapLoader(
    private val imageUri: String,
    private val component: ImageSelectorComponent
) {
    @Suppress("SwallowedException", "TooGenericExceptionCaught")
    suspend fun load(): Bitmap? {
        // Any throwable raised while fetching or decoding is turned into a null result, so callers
        // only ever see a bitmap or null.
        return try {
            val result = fetchDecodedCloseableImageDefaults(
                imageUri, "instruction_image_selector",
                requestCustomizer = { builder: ImageRequestBuilder ->
                    val maxSize = FlowSettingsProxy.getImageConfig().size

                    builder.setResizeOptions(ResizeOptions(maxSize, maxSize, 9999.0f))

                    if (FlowSettingsProxy.isArgb8888Enabled()) {
                        // The ARGB_8888 decode config is applied only when that setting is on;
                        // otherwise the pipeline's default bitmap config is used.
                        builder.setImageDecodeOptions(
                            ImageDecodeOptions.newBuilder().setBitmapConfig(Bitmap.Config.ARGB_8888).build()
                        )
                    }
                }
            )
            // A null fetch result returns early, before anything is put in the cache.
            if (result == null) return null

            // The reference is cached before its type is checked, so a result that is not a
            // CloseableStaticBitmap still ends up in the cache even though null is returned.
            component.bitmapCache.put(imageUri, result)
            with(result.get()) {
                if (this !is CloseableStaticBitmap) return null
                this.underlyingBitmap
            }
        } catch (t: Throwable) {
            null
        }
    }
}
