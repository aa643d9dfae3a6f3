/*
 * Builds the cache key of the first block to show for a document from a table, a view and the
 * document URL. Both load phases are skipped, so preload waits until loadBlock stores the key and
 * releases the latch. preload then always succeeds, even with empty key fields, and onLoadEnd logs
 * the key with the open-file trace id.
 */
package renvilix.preload

import android.net.Uri
import android.text.TextUtils
import app.renvilix.cache.RenvilixCacheBlockKey
import renvilix.openfile.RenvilixOpenFileReportHelper
import com.bytedance.ee.bear.renvilix.load.RenvilixContext
import com.bytedance.ee.bear.renvilix.load.RenvilixLoader
import com.bytedance.ee.bear.renvilix.load.cache.model.RenvilixCacheBlockType
import com.bytedance.ee.bear.renvilix.utils.RenvilixTokenUtils
import log3.BearLogger

class FirstBlockLoader(params: RenvilixContext, options: RenvilixLoader) : BaseDataLoader(params, options) {

    /**
     * Read once at construction, together with the document key below.
     */
    private val url = params.getPluginHost().getDocumentInfo().url
    private val docKey = RenvilixTokenUtils.resolveObjToken(params.getPluginHost().getDocumentInfo())
    private var cacheBlock: RenvilixCacheBlockKey? = null
    val block get() = cacheBlock

    override fun onLoadEnd() {
        super.onLoadEnd()
        val traceId = RenvilixOpenFileReportHelper.getOpenFileTraceId(getParams().getPluginHost().getDocumentInfo())
        BearLogger.infoTagged("FirstBlockLoader", "getFirstBlock: $cacheBlock, trace_id:$traceId")
    }
    
    override fun shouldSkip(): Boolean {
        return true
    }

    override fun loadInBackground(): Boolean {
        return false
    }

    override fun loadInMainLoop(): Boolean {
        return false
    }

    override fun preloadInRust(): Boolean {
        return true
    }

    override fun getLoaderName(): String? {
        return "firstBlock"
    }

    fun loadBlock(tableId: String, viewId: String, cacheBlockType: Int) {
        var recordId: String? = null
        var token = tableId
        var view = viewId
        var isBlockUndefined = false
        try {
            if (!TextUtils.isEmpty(url)) {
                val uri = Uri.parse(url)
                recordId = uri.getQueryParameter("record")
                // Table and view come from the URL only when both arguments are empty. With empty
                // arguments and a URL ending "?table=t1&view=v1&record=r1", the key gets t1, v1
                // and r1, and isBlockUndefined is true. With tableId "t2", the key keeps "t2" and
                // the given viewId, and the flag stays false. The record id is read from the URL
                // in both cases.
                if (TextUtils.isEmpty(tableId) && TextUtils.isEmpty(viewId)) {
                    // 未指定表和视图时从url中读取
                    token = uri.getQueryParameter("table") ?: ""
                    view = uri.getQueryParameter("view") ?: ""
                    isBlockUndefined = (token.isNotEmpty() || view.isNotEmpty())
                }
            }
        } catch (e: Throwable) {
            BearLogger.errorTagged("FirstBlockLoader", "setRustData error: ${e.message}")
        } finally {
            // Runs in finally, so a URL parsing failure still yields a key with whatever fields
            // were set, and still releases the latch.
            val blockType = if (cacheBlockType == RenvilixCacheBlockType.LegacyDefault.rustValue) {
                RenvilixCacheBlockType.LegacyDefault
            } else {
                RenvilixCacheBlockType.getBlockType(cacheBlockType)
            }
            cacheBlock = RenvilixCacheBlockKey(docKey, token, view, recordId ?: "", blockType, isBlockUndefined)
            getLatch().countDown()
        }
    }

    companion object
}
