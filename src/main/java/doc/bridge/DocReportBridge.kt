package doc.bridge

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bytedance.ee.bear.middleground.permission.export.ui.model.DocReportPubParam
import com.bytedance.ies.xbridge.XBridgeMethod

/**
 * The permission service a document page talks to: the bridge methods it offers the web container
 * and the page that reports a document (opened in a host container).
 */
interface DocReportBridge {
    /** The bridge methods the web container registers for the document page. */
    fun getBridgeMethods(): ArrayList<Class<out XBridgeMethod>>

    /** Opens the report page of [docUrl] in [containerId] of [fm] (-1: the activity's content view). */
    fun publishDocReport(fm: FragmentManager, context: Context, containerId: Int, docUrl: String, pubParam: DocReportPubParam)

    /** Releases what the service holds for its user. */
    fun onDestroy()
}
