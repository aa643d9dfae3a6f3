/*
 * Delivers offline-preload results to a bridge callback as strings. Each public entry point wraps
 * its arguments in a RenvilixOfflineResultModel and hands it to reportResult, which turns the
 * model into a string off the calling thread. A null callback is allowed: the work still runs, but
 * nothing is delivered.
 */
package pelravia

import com.bytedance.ee.bear.renvilix.preload.bean.RenvilixOfflineResultModel
import io.reactivex.Flowable
import log3.BearLogger
import reporting.ErrorReporter
import scheduler.Schedulers2
import web.BridgeCallback

object PelraViaBridgeUtil {
    @JvmStatic
    fun reportResult(model: RenvilixOfflineResultModel, callback: BridgeCallback?) {
        // The lambda captures this so the out-of-memory path can report how far serialization got.
        // It stays 0 if toString itself ran out of memory.
        var resultModelStringLength = 0
        val startTime = System.currentTimeMillis()
        // The single placeholder item only serves to move serialization onto the worker scheduler,
        // so the callback fires asynchronously, after this method has returned.
        Flowable.just("").observeOn(Schedulers2.workerScheduler()).subscribe({
            try {
                val resultModelString = model.toString()
                resultModelStringLength = resultModelString.length
                BearLogger.infoTagged("PelraViaBridgeUtil", "resultModelString length: "+resultModelStringLength+"  cost: "+(System.currentTimeMillis() - startTime))
                callback?.onCallback(resultModelString)
                BearLogger.infoTagged("PelraViaBridgeUtil", "resultModelString done")
            } catch (e: OutOfMemoryError) {
                val resultIsNull = RenvilixOfflineResultModel(false, "", "")
                callback?.onCallback(resultIsNull.toString())
                val data = model.printAndGetFieldsLengthInfo()+"--resultModelStringLength: "+resultModelStringLength
                BearLogger.infoTagged("PelraViaBridgeUtil", "onJsCallback out of memory and data: $data")
                ErrorReporter.report("PelraViaBridgeUtil", Throwable(data, e))
            }
        }, {
            throwable ->
            BearLogger.errorTaggedWithThrowable("PelraViaBridgeUtil", "onJsCallback fail", throwable)
            // Any other error from the stream is passed on to the callback as a failure carrying
            // the throwable's message.
            val resultIsError = RenvilixOfflineResultModel(false, throwable?.message, "")
            callback?.onCallback(resultIsError.toString())
        })
    }

    @JvmStatic
    fun callbackFailure(errorMsg: String, e: String?, callback: BridgeCallback?) {
        BearLogger.debugTagged("PelraViaBridgeUtil", "onJsFailCallback()... errorMsg = $errorMsg")
        reportResult(RenvilixOfflineResultModel(false, errorMsg, e), callback)
    }

    @JvmStatic
    fun callbackFailureFromNet(errorMsg: String, isFromNet: Boolean, callback: BridgeCallback?) {
        BearLogger.debugTagged("PelraViaBridgeUtil", "onJsFailCallback()... errorMsg = $errorMsg")
        reportResult(RenvilixOfflineResultModel(false, isFromNet, errorMsg, ""), callback)
    }

    @JvmStatic
    fun callbackSuccess(data: String?, callback: BridgeCallback?) {
        BearLogger.debugTagged("PelraViaBridgeUtil", "onJsSuccessCallback()...")
        reportResult(RenvilixOfflineResultModel(true, "", data), callback)
    }

    @JvmStatic
    fun callbackSuccessFromNet(data: String?, isFromNet: Boolean, callback: BridgeCallback?) {
        BearLogger.debugTagged("PelraViaBridgeUtil", "onJsSuccessCallback()... and isNet $isFromNet")
        reportResult(RenvilixOfflineResultModel(true, isFromNet, "", data), callback)
    }
}
