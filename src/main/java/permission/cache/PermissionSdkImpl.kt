/*
 * Checks whether a permission request is allowed by running it through a fixed chain of checkers,
 * either synchronously with an immediate result or asynchronously through callbacks. The
 * synchronous path consults three checkers in turn and stops at the first denial; otherwise it
 * falls back to the CacCheckService answer. The asynchronous path collects callback responses into
 * a shared list and decides only once every async checker has answered. Every public entry point
 * wraps its work in a trace log that is started before the call and cleared in a finally block.
 * Offline permission lookups are delegated to PermissionSdkHelper with a lazily created cache.
 */
package permission.cache

import android.content.Context
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.BaseEntity
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.ErrorResponse
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionRequest
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionResponse
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UserPermissionEntity
import com.bytedance.ee.bear.middleground.permission.permsdkimpl.offline.PermissionOfflineCache
import io.reactivex.Flowable
import log3.BearLogger
import tracing.TraceIdUtils
import view.ApiProxy
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import permission.api.AdminCheckSpi
import permission.api.ErrorCallback
import permission.api.PermissionCallback
import permission.api.PermissionCallback2
import permission.api.PermissionErrorHandler

class PermissionSdkImpl : PermissionErrorHandler {

    /**
     * Checkers for validateSync; their order in this list is the order in which they are asked.
     */
    private val validators: LinkedList<PermissionChecker>
    /**
     * Checkers for the async path; each one must also implement AdminCheckSpi, because
     * checkAsyncResults casts every entry to it.
     */
    private val asyncValidators: LinkedList<PermissionChecker>

    private val errorHandler: ErrorResponseHandler = ErrorResponseHandler()
    /**
     * Created on first use by ensureOfflineCache and reused after that.
     */
    private var offlineCache: PermissionOfflineCache? = null

    val logTag: String
        get() = "PermissionSDKImpl-PermissionSDK"

    init {
        validators = LinkedList()
        // CacCheckService is the primary checker: its allowing answer becomes the result when no
        // later checker denies.
        ApiProxy.addToLinkedList(validators, CacCheckService())
        ApiProxy.addToLinkedList(validators, AdminPermissionService())
        ApiProxy.addToLinkedList(validators, RulesValidator())

        asyncValidators = LinkedList()
        // With only one async checker, its first callback already completes the set that
        // checkAsyncResults waits for.
        ApiProxy.addToLinkedList(asyncValidators, CacCheckService())
    }

    /**
     * Every path that touches offlineCache calls this first, so the helper calls never see the
     * field before it is created.
     */
    private fun ensureOfflineCache() {
        if (null == offlineCache) {
            offlineCache = PermissionOfflineCache()
        }
    }

    override fun createPermissionRequest(baseEntity: BaseEntity,
                                         sceneKey: String, op: String): PermissionRequest {
        val request = PermissionRequest(baseEntity, op)
        request.sceneKey = sceneKey
        return request
    }

    override fun validate(request: PermissionRequest,
                          userPermissionEntity: UserPermissionEntity?): PermissionResponse {
        // A null type code is appended as the text "null" rather than failing.
        val message = StringBuilder()
                .append("PermissionSDKImpl validate ")
                .append(request.operation)
                .append(", ")
                .append(request.baseEntity.type?.code)
                .toString()
        try {
            TraceIdUtils.startTraceLog(message)
            return this.validateSync(request, userPermissionEntity)
        } finally {
            // Runs even when validateSync throws, so a trace id is never left behind on this
            // thread.
            TraceIdUtils.clearTraceId()
        }
    }

    override fun invalidateOfflinePermission(sceneKey: String?, identifyKey: String?) {
        try {
            TraceIdUtils.startTraceLog("invalidateOfflinePerm start $identifyKey")
            ensureOfflineCache()
            PermissionSdkHelper.saveOfflinePermission(sceneKey, identifyKey, offlineCache)
        } finally {
            TraceIdUtils.clearTraceId()
        }
    }

    override fun queryOfflinePermission(sceneKey: String): Flowable<String> {
        ensureOfflineCache()
        return PermissionSdkHelper.loadOfflinePermission(sceneKey, offlineCache)
    }


    override fun asyncValidate(request: PermissionRequest,
                               userPermissionEntity: UserPermissionEntity?, callback: PermissionCallback) {
        ensureOfflineCache()
        val message = StringBuilder()
                .append("PermissionSDKImpl asyncValidate ")
                .append(request.operation)
                .append(", ")
                .append(request.baseEntity.type?.code).toString()
        try {
            TraceIdUtils.startTraceLog(message)
            // Callbacks that arrive after runAsyncValidators returns run after the trace id below
            // has already been cleared.
            runAsyncValidators(request, userPermissionEntity, callback)
        } finally {
            TraceIdUtils.clearTraceId()
        }
    }

    override fun handlePermError(src: String?, code: Int?, details: String,
                                 throwable: Throwable): ErrorResponse {
        // The outer catch also covers failures in starting or clearing the trace, so callers
        // always get an ErrorResponse back.
        try {
            val message = "PermissionSDKImpl handlePermError $details, $code"
            try {
                TraceIdUtils.startTraceLog(message)
                return errorHandler.handlePermError(src, code, details, throwable)
            } finally {
                TraceIdUtils.clearTraceId()
            }
        } catch (t: Throwable) {
            BearLogger.errorThrowable("$logTag handlePermError exception", t)
            // Fallback when the handler throws: a response built with false and a no-op error
            // callback.
            return ErrorResponse(false, object : ErrorCallback {
                override fun onError(context: Context, errorResponse: ErrorResponse) {

                }
            })
        }

    }

    private fun runAsyncValidators(request: PermissionRequest, userPermissionEntity: UserPermissionEntity?, callback: PermissionCallback) {
        // Shared by every callback from this call, so each new response sees all earlier ones when
        // checkAsyncResults counts them.
        val responseCopyOnWriteArrayList = CopyOnWriteArrayList<PermissionResponse>()
        val iterator = asyncValidators.iterator()
        while (iterator.hasNext()) {
            val validator = iterator.next()
            validator.afterCheck(request, userPermissionEntity, object : PermissionCallback {
                override fun onResponse(response: PermissionResponse) {
                    responseCopyOnWriteArrayList.add(response)
                    // Called after every response, and checkAsyncResults returns early until the
                    // count reaches asyncValidators.size.
                    checkAsyncResults(request, responseCopyOnWriteArrayList, callback)
                }
            })
        }

    }

    private fun validateSync(request: PermissionRequest, userPermissionEntity: UserPermissionEntity?): PermissionResponse {
        var result: PermissionResponse? = null

        try {
            // The return inside this inline forEach leaves validateSync itself, not only the
            // lambda.
            validators.forEach {
                val response = it.checkPermission(request, userPermissionEntity)
                if (isPrimaryValidator(it)) {
                    result = response
                }
                // Example: CAC allows and AdminPermissionService denies, so the admin denial is
                // reported and returned and the stored CAC result is dropped.
                if (!response.allow) {
                    PermissionSdkHelper.reportCheckResult(request, response)
                    return response
                }
            }
        } catch (t: Throwable) {
            // A checker that throws ends the loop, and control falls through to whatever CAC
            // result was already recorded.
            BearLogger.errorThrowable("$logTag validate exception", t)
        }

        // Reached only when no checker denied; if all allow, the CAC response is the one reported
        // and returned.
        if (result != null) {
            PermissionSdkHelper.reportCheckResult(request, result as PermissionResponse)
            return result as PermissionResponse
        }
        BearLogger.infoTagged("PermissionSDKImpl", "return here")
        // Used when CacCheckService never produced a response, for example when it threw before
        // returning.
        val defaultResponse = PermissionResponse(PermissionSdkHelper.defaultDenySource(), true, object : PermissionCallback2 {
            override fun onSuccess(context: Context, permissionResponse: PermissionResponse) {

            }
        })
        PermissionSdkHelper.reportCheckResult(request, defaultResponse)
        return defaultResponse
    }

    private fun isPrimaryValidator(it: PermissionChecker) = it is CacCheckService

    // Runs once every async validator has answered: the first denial wins, then the CAC result, else an allowing default.
    private fun checkAsyncResults(request: PermissionRequest, serviceResponses: CopyOnWriteArrayList<PermissionResponse>, callback: PermissionCallback) {
        // Example: with one async checker, the first response gives size 1, which is not less than
        // 1, so the decision runs at once.
        if (serviceResponses.size < asyncValidators.size) {
            BearLogger.infoTagged(logTag, "asyncCheckServiceInner " + serviceResponses.size)
            return
        }
        val size = asyncValidators.size
        var cacResponse: PermissionResponse? = null
        var denyResponse: PermissionResponse? = null
        var index = 0
        while (index < size) {
            val checker = asyncValidators[index]
            // Responses are matched to checkers by this identify value, not by their arrival order
            // in the list.
            val serviceName = (checker as AdminCheckSpi).identify
            val response = findResponse(serviceResponses, serviceName)
            if (isPrimaryValidator(checker)) {
                cacResponse = response
            }
            // A checker with no matching response counts as neither a denial nor a CAC result.
            val isDeny = response != null && !response.allow
            if (isDeny) {
                denyResponse = response
                break
            }
            ++index
        }

        if (denyResponse != null) {
            BearLogger.infoTagged(logTag, "asyncCheckServiceInner callback")
            // On this path the callback fires before the result is reported; the CAC path below
            // reports first.
            callback.onResponse(denyResponse)
            PermissionSdkHelper.reportCheckResult(request, denyResponse)
        } else if (cacResponse != null) {
            PermissionSdkHelper.reportCheckResult(request, cacResponse)
            callback.onResponse(cacResponse)
        } else {
            // Reached when no response carried the CAC checker's identify key and no checker
            // denied.
            val defaultResponse = PermissionResponse(PermissionSdkHelper.defaultDenySource(), true, object : PermissionCallback2 {
                override fun onSuccess(context: Context, permissionResponse: PermissionResponse) {
                }
            })
            PermissionSdkHelper.reportCheckResult(request, defaultResponse)
            callback.onResponse(defaultResponse)
        }
    }

    /**
     * Returns the first response whose serviceIdentifyKey equals key, using equals, so a null key
     * matches a null identifier; an empty list gives null.
     */
    private fun findResponse(list: CopyOnWriteArrayList<PermissionResponse>, key: String?): PermissionResponse? {
        val iterator = list.iterator()
        var response: PermissionResponse
        do {
            if (!iterator.hasNext()) {
                return null
            }
            response = iterator.next()
        } while (key != response.serviceIdentifyKey)

        return response
    }

    companion object
}
