/*
 * Holds the state shared by presenters that show pageInfo on a web page. It reads every value off
 * a ViewBuilder once, at construction, into read-only fields for subclasses. Implementing start
 * and stop from Lifecycle2 is left to subclasses.
 */
package webpage

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.bytedance.ee.bear.document.matermark.CCMWatermarkManager
import com.ss.android.lark.vfs.VFSPath
import app.popup4.ViewListener

/**
 * 水印基本处理程序
 */
abstract class BaseWatermarkPresenter(viewBuilder: ViewBuilder) : Lifecycle2 {

    protected val watermarkManager: CCMWatermarkManager = CCMWatermarkManager()

    protected val context: Context = viewBuilder.activity.applicationContext

    protected val activity: Activity = viewBuilder.activity

    protected val webView: WebView = viewBuilder.webView

    protected val pageInfo: ViewListener = viewBuilder.pageInfo

    protected val vfsPath: VFSPath = viewBuilder.vfsPath

    protected val liveData: MutableLiveData<Boolean> = viewBuilder.liveData

    /**
     * The value is copied when the presenter is built, so builder setters called afterwards do not
     * reach this presenter.
     */
    protected val pageWidth: Int = viewBuilder.pageWidth

    protected val pageHeight: Int = viewBuilder.pageHeight

    protected val pageIndex: Int = viewBuilder.pageIndex

    protected val enabled: Boolean = viewBuilder.isEnabled
}
