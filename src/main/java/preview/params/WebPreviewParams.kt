/*
 * Packs everything a web-based preview needs into a ParamsBase: the host activity and WebView, the
 * file path, a Boolean LiveData, a PreviewActions listener, width, top offset and height, and the
 * title and auto-close flags.
 */
package preview.params

import android.app.Activity
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.ss.android.lark.vfs.VFSPath
import base.ParamsBase

class WebPreviewParams(
    val activity: Activity,
    val webView: WebView,
    val path: VFSPath,
    val liveData: MutableLiveData<Boolean>,
    val listener: PreviewActions,
    val width: Int,
    val top: Int,
    val height: Int,
    val isShouldShowTitle: Boolean,
    val isAutoClose: Boolean
) : ParamsBase() {

    /**
     * Returns all ten fields in constructor order, so the LiveData and listener are passed along
     * with the plain values.
     */
    override fun getObjects(): Array<Any> =
        arrayOf(activity, webView, path, liveData, listener, width, top, height, isShouldShowTitle, isAutoClose)
}
