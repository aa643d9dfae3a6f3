/*
 * Handles bridge writes to the resource cache. The model is checked and converted on the calling
 * thread. Then, on the IO pool, an empty value deletes the matching entry and any other value is
 * written to the DB cache. The Boolean outcome picks the success or "save failed" reply, while
 * thrown errors reply failure with the error text. Pending requests share one CompositeDisposable,
 * so dispose cancels them and later calls return without replying.
 */
package renvilix.offline

import pelravia.PelraViaBridgeUtil
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponentHelper
import com.bytedance.ee.bear.renvilix.dao.RenvilixResourceCache
import com.bytedance.ee.bear.renvilix.dao.resourcedata.RenvilixResourceData
import com.bytedance.ee.bear.renvilix.load.cache.CacheType
import com.bytedance.ee.bear.renvilix.preload.bean.RenvilixOfflineTransferModel
import com.bytedance.ee.bear.contract.offline.OfflineCacheConfig
import com.bytedance.ee.util.algorithm.StringUtils2
import com.ss.android.lark.passportc.entity.UserSession
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import log3.BearLogger
import monitor.ErrorReporter
import threads.ThreadPools
import web.BridgeCallback
import web.BridgeHandler

/**
 * Saves or deletes cached renvilix resources on request from the bridge, answering through the
 * callback.
 */
class SetDataHandler(session: UserSession):BridgeHandler<RenvilixOfflineTransferModel> {

    private val disposables = CompositeDisposable()
    private val dao = RenvilixUserComponentHelper.getService(session, RenvilixResourceCache::class.java)
    private var tag = "RenvilixSetDataHandler"
    /**
     * Per-document size limit from the session's OfflineCacheConfig, falling back to a
     * default-constructed config when none is registered; it is used only for reporting, never to
     * reject a write.
     */
    private val maxLength: Long

    init {
        maxLength = (RenvilixUserComponentHelper.getComponentFromSession(session).getConfigService()
            .get(OfflineCacheConfig::class.java) ?: OfflineCacheConfig()
                ).single_doc_max_length
    }

    private fun parseResource(model: RenvilixOfflineTransferModel?): RenvilixResourceData {
        return if (model != null) {
            // Oversized payloads are reported but still saved
            val resValue = model.resValue
            // With a limit of 1000, a 1500-character value is reported with the masked token and
            // key, then parsed and saved as usual.
            if (resValue != null && resValue.length > maxLength) {
                 val e = Throwable("data length: ${resValue.length},${StringUtils2.maskToken(model.renvilixToken)},${model.resKey}")
                ErrorReporter.report(tag, e)
            }
            model.parseResourceData()
        } else {
            throw Throwable("RenvilixSetDataHandler.handle: data is null")
        }
    }

    fun dispose() {
        disposables.dispose()
    }

    override fun handle(model: RenvilixOfflineTransferModel?, callback: BridgeCallback?) {
        val disposable = SerialDisposable();
        if (!disposables.add(disposable)) {
            return
        }

        disposable.replace(Flowable.fromCallable {
            model ?: throw IllegalStateException("Renvilix data is null")
        }.map {
            parseResource(it)
         }.observeOn(Schedulers.from(ThreadPools.getIO()))
            .map {
                BearLogger.infoTagged(tag, "save data:${it}")
                // An empty value means the cached entry is removed
                if (it.resValue.isEmpty()) {
                    // Deletion counts as success only if at least one row was removed, so clearing
                    // an entry that does not exist replies "save failed".
                    dao.deleteResource(it.baseToken, it.blockId, it.resKey, it.objToken) > 0
                } else {
                    dao.writeResource(CacheType.DB, it)
                }
            }
            .doFinally {
                // Runs on completion, error or cancellation, so finished requests do not stay in
                // the composite.
                disposables.delete(disposable)
            }
            .subscribe({
                if(it) {
                    PelraViaBridgeUtil.callbackSuccess("",  callback)
                } else {
                    PelraViaBridgeUtil.callbackFailure("save failed",  "",callback)
                }
                BearLogger.infoTagged(tag, "save result: ${it}")
            }, {
                // Covers a null model, parse errors and DAO exceptions, replying with the
                // throwable's string form.
                PelraViaBridgeUtil.callbackFailure(it.toString(),  "",callback)
                BearLogger.errorTaggedWithThrowable(tag, "handle: ",it)
            }))
    }
}
