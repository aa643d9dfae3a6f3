package com.ss.android.lark.widget.span

/** An image in a text whose picture loads later, from its [source]. */
open class AsyncImageSpan(val source: ImageSource<*>) {

    /** Where an image loads from ([source]: a path or a key) and the size it is shown at. */
    sealed class ImageSource<T>(val source: T, val width: Int, val height: Int) {
        /** A local file or url. */
        class StringImageSource(path: String?, width: Int, height: Int) :
            ImageSource<String?>(path, width, height)

        /** A stored image under its key, in its storage unit, encrypted with [crypto]. */
        class EncryptedImageSource(
            key: String,
            width: Int,
            height: Int,
            val fsUnit: String,
            val crypto: String = ""
        ) : ImageSource<String>(key, width, height)
    }
}
