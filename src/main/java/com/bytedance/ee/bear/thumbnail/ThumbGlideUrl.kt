package com.bytedance.ee.bear.thumbnail

import android.view.View
import com.bumptech.glide.load.model.GlideUrl

/**
 * The address Glide loads a document thumbnail from: its [url] and [version], the view it goes
 * into, and how its body is encrypted ([decodeType], [decodeKey], [decodeNonce]).
 */
class ThumbGlideUrl(
    val url: String,
    val version: String? = null,
    val imageView: View? = null,
    val decodeType: Int = 0,
    val decodeKey: String? = null,
    val decodeNonce: String? = null
) : GlideUrl(url) {
    /** The key the decrypted thumbnail is cached under: one per url and version. */
    fun getEncryptCacheKey(): String = "$url#${version.orEmpty()}"
}
