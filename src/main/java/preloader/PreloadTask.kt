/*
 * A preload request, typed by its result, that names its loader type.
 */
package preloader

import com.ss.android.lark.chat.chatwindow.chat.preloaderv2.loader.DataPreLoaderType

interface PreloadTask<T> {
    fun type(): DataPreLoaderType
}
