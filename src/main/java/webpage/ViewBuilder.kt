/*
 * Collects what a presenter needs: five required references passed to the constructor, and
 * optional page settings set through chained setters that each return this same builder. Page size
 * and index stay 0, and both flags stay false, until set.
 */
package webpage

import android.app.Activity
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.ss.android.lark.vfs.VFSPath
import app.popup4.ViewListener

class ViewBuilder(
    val activity: Activity,
    val webView: WebView,
    val vfsPath: VFSPath,
    val liveData: MutableLiveData<Boolean>,
    val pageInfo: ViewListener,
) {

    /**
     * Anyone can read it, but only setPageWidth can change it.
     */
    var pageWidth: Int = 0
        private set

    var pageHeight: Int = 0
        private set

    var pageIndex: Int = 0
        private set

    var isEnabled = false
        private set

    var isVisible = false
        private set

    /**
     * Returning the builder lets calls chain:
     * ViewBuilder(...).setPageWidth(800).setPageHeight(600) leaves both values set.
     */
    fun setPageWidth(pageWidth: Int): ViewBuilder {
        this@ViewBuilder.pageWidth = pageWidth
        return this@ViewBuilder
    }

    fun setPageHeight(pageHeight: Int): ViewBuilder {
        this@ViewBuilder.pageHeight = pageHeight
        return this@ViewBuilder
    }

    fun setPageIndex(pageIndex: Int): ViewBuilder {
        this@ViewBuilder.pageIndex = pageIndex
        return this@ViewBuilder
    }

    fun setEnabled(enabled: Boolean): ViewBuilder {
        this@ViewBuilder.isEnabled = enabled
        return this@ViewBuilder
    }

    fun setVisible(visible: Boolean): ViewBuilder {
        this@ViewBuilder.isVisible = visible
        return this@ViewBuilder
    }
}
