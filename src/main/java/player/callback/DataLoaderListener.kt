/*
 * Logs every notice from the data loader at error level; a null info is printed as "null".
 */
package player.callback

import com.ss.android.appcenter.common.util.AppCenterLogger

/** Hears the video engine's data loader (the download cache): logs what it tells. */
class DataLoaderListener {
    fun onNotify(what: Int, code: Long, info: String?) {
        AppCenterLogger.e("DataLoaderListener", "notify what=$what code=$code info=$info")
    }
}
