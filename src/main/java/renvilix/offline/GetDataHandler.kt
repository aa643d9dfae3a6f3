/*
 * Serves bridge reads of a cached resource. Each handle call checks the model on the calling
 * thread, then reads the DB cache on the IO pool. It replies success with the cached value, or
 * failure when the key or value is empty. Every in-flight request is tracked in a shared
 * CompositeDisposable, so dispose cancels them all. Read errors and a null model go to the error
 * handler, which reports failure through DocPreloadHelper.
 */
package renvilix.offline

import android.text.TextUtils
import pelravia.PelraViaBridgeUtil
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponentHelper
import com.bytedance.ee.bear.renvilix.dao.RenvilixResourceCache
import com.bytedance.ee.bear.renvilix.load.cache.CacheType
import com.bytedance.ee.bear.renvilix.preload.bean.RenvilixOfflineTransferModel
import com.ss.android.lark.passportc.entity.UserSession
import doc.offline.DocPreloadHelper
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import log3.BearLogger
import threads.ThreadPools
import web.BridgeCallback
import web.BridgeHandler

/**
 * Answers bridge reads of cached renvilix resources from the local database, replying through the
 * bridge callback.
 */
class GetDataHandler(session: UserSession): BridgeHandler<RenvilixOfflineTransferModel> {

    private val dao = RenvilixUserComponentHelper.getService(session, RenvilixResourceCache::class.java)
    private var tag = "RenvilixGetDataHandler"
    /**
     * Holds one SerialDisposable per pending request; each one removes itself in doFinally, and
     * once disposed the composite rejects new ones.
     */
    private val disposables = CompositeDisposable()

    fun dispose() {
        disposables.dispose()
    }

    override fun handle(model: RenvilixOfflineTransferModel?, callback: BridgeCallback?) {
        val disposable = SerialDisposable()
        // After dispose the composite refuses new members, so the request returns here without
        // subscribing or answering the callback.
        if (!disposables.add(disposable)) {
            return
        }

        disposable.replace(Flowable.fromCallable {
            model ?: throw IllegalStateException("Renvilix data is null")
        }.observeOn(Schedulers.from(ThreadPools.getIO()))
            .map {
                val result = dao.readResource(CacheType.DB, model?.renvilixToken, model?.blockId, model?.resKey, model?.objToken)
                // A failed read carries its error instead of data
                val error = result.error
                if (error != null) {
                    throw error
                }
                val data = result.data
                BearLogger.infoTagged(tag, "get data: hit=${data != null}, size=${data?.resValue?.length ?: 0}")
                // A hit with an empty key or value counts as a miss: null data gives failure with
                // a null value, while key "a" with value "x" gives success with "x".
                if (TextUtils.isEmpty(data?.resKey) || TextUtils.isEmpty(data?.resValue)) {
                    PelraViaBridgeUtil.callbackFailure("",  data?.resValue, callback)
                }
                else {
                    PelraViaBridgeUtil.callbackSuccess(data?.resValue, callback)
                }
            }
            .doFinally {
               disposables.delete(disposable)
            }
            .subscribe({}, {
                DocPreloadHelper.reportFailure(it?.message ?: "", "", callback)
                BearLogger.errorTaggedWithThrowable(tag, "handle: ", it)
            }))
    }
}
