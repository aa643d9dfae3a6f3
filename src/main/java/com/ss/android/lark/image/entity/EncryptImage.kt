/*
 * Can be made from an Image's key and urls; ImageLoader prefers the first url over the key.
 */
package com.ss.android.lark.image.entity

/** An image whose bytes are stored encrypted: loaded through its key (and urls) by the image loader. */
class EncryptImage(val key: String, val urls: List<String> = emptyList()) {
    constructor(image: Image) : this(image.key, image.urls)
}
