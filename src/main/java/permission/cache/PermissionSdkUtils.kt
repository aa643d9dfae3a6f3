/*
 * Shared helpers for the permission SDK. The companion maps doc type codes and biz domains to
 * names, reports check and click results, looks up error text, tests copy authorization and reads
 * and writes the offline permission cache. The class implements BizDomainService by delegating to
 * these helpers. Throwables raised inside the reporting calls and cache access are logged rather
 * than passed to callers.
 */
package permission.cache

import android.text.TextUtils
import app.docs2.DocType2
import com.bytedance.ee.bear.contract.ConnectionServiceImpl
import com.bytedance.ee.bear.middleground.permission.PermissionFeatureUtils
import com.bytedance.ee.bear.middleground.permission.PermissionReporter
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.BaseEntity
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.BizDomain
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.DenySource
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.DenyType
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionReportInfo
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionRequest
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionResponse
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UiType
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UserPermissionEntity
import com.bytedance.ee.bear.middleground.permission.permsdkimpl.offline.PermissionOfflineCache
import com.bytedance.ee.bear.middleground_permission_export.model.doc.IDocUserPermission
import com.ss.android.lark.security.compliance.api.model.filepolicy.EntityType
import com.ss.android.lark.security.compliance.api.model.filepolicy.FileBizDomain
import io.reactivex.Flowable
import log3.BearLogger
import permission.spi.BizDomainService

// Permission SDK helpers
class PermissionSdkUtils : BizDomainService {

    companion object {
        @EntityType
        fun entityTypeName(code: Int): String {
            var result = "DOC"
            if (code != DocType2.DOC.code) {
                if (code == DocType2.DOCX.code) {
                    result = "DOCX"
                } else if (code == DocType2.SHEET.code) {
                    result = "SHEET"
                } else if (code == DocType2.VALDEVIO.code) {
                    result = "VALDEVIO"
                } else if (code == DocType2.FILE.code) {
                    result = "FILE"
                } else if (code == DocType2.RENVILIX.code) {
                    result = "RENVILIX"
                } else if (code == DocType2.SPACE_CATALOG.code) {
                    result = "SPACE_CATALOG"
                } else if (code == DocType2.IM_MSG_FILE.code) {
                    result = "IM_MSG_FILE"
                } else if (code == DocType2.SLIDES.code) {
                    result = "SLIDES"
                } else if (code == DocType2.MINUTES.code) {
                    result = "MeetingMinutes"
                }
            }
            return result
        }

        /**
         * OPENPLATFORM and any domain not listed map to UNKNOWN.
         */
        fun mapBizDomain(domain: BizDomain): FileBizDomain {
            return when (domain) {
                BizDomain.FileBizDomainCCM -> {
                    FileBizDomain.FileBizDomainCCM
                }
                BizDomain.FileBizDomainIM -> {
                    FileBizDomain.FileBizDomainIM
                }
                BizDomain.FileBizDomainMAIL -> {
                    FileBizDomain.FileBizDomainMAIL
                }
                BizDomain.FileBizDomainCALENDAR -> {
                    FileBizDomain.FileBizDomainCALENDAR
                }
                BizDomain.FileBizDomainTODO -> {
                    FileBizDomain.FileBizDomainTODO
                }
                BizDomain.FileBizDomainOPENPLATFORM -> {
                    FileBizDomain.FileBizDomainUNKNOWN
                }
                else -> {
                    FileBizDomain.FileBizDomainUNKNOWN
                }
            }
        }


        /**
         * Failures in building or sending the report are only logged, so the check result is never
         * affected.
         */
        fun reportCheckResult(request: PermissionRequest, response: PermissionResponse) {
            try {
                PermissionReporter.reportCheckResult(buildReportInfo(request = request, response = response))
            } catch (e: Throwable) {
                BearLogger.errorTagged("PermSdkUtils", "reportSdkCheckResult ${e.message}")
            }
        }

        fun reportClickResult(response: PermissionResponse) {
            try {
                // Responses without a cached request are reported with a blank CCM request of
                // DEFAULT type and an empty second argument.
                val request =
                    response.cacheReqRequest ?: PermissionRequest(BaseEntity("", DocType2.DEFAULT, BizDomain.FileBizDomainCCM, ""), "")
                PermissionReporter.reportClickResult(buildReportInfo(request = request, response = response))
            } catch (e: Throwable) {
                BearLogger.errorTagged("PermSdkUtils", "reportSdkClickResult ${e.message}")
            }
        }

        private fun buildReportInfo(request: PermissionRequest, response: PermissionResponse): PermissionReportInfo {
            val reportInfo = PermissionReportInfo().apply {
                allow = response.allow
                // A null domain is reported as CCM's biz value, and a null type as "unknown".
                domain = request.baseEntity.domain?.biz ?: BizDomain.FileBizDomainCCM.biz
                type = request.baseEntity.type?.typeName ?: "unknown"
                operation = request.operation
                // The network state is read when the report is built, not when the check ran.
                hasNet = ConnectionServiceImpl.getInstance().networkState.isConnected()
                blockType = denyTypeToString(response.denySource.denyType)
            }
            return reportInfo
        }

        private fun denyTypeToString(denyType: DenyType): String {
            return when (denyType) {
                DenyType.DEFAULT_NONE -> "DEFAULT_NONE"
                DenyType.DLP_DETECTING -> "DLP_DETECTING"
                // The reported label is spelled differently from this enum entry's name.
                DenyType.DLP_SENSATIVE -> "DLP_SENSITIVE"
                DenyType.ADMIN -> "ADMIN"
                DenyType.FILE_STRATEGY -> "FILE_STRATEGY"
                DenyType.USER_PERMISSION -> "USER_PERMISSION"
                DenyType.TT_BLOCK -> "TT_BLOCK"
                DenyType.AUDIT_CONTROL -> "AUDIT_CONTROL"
                else -> "DEFAULT_NONE"
            }
        }

        fun getErrorMessage(content: String, operation: String, code: Int): String {
            return ErrorMessageProvider.getErrorMessage(content, operation, code)
        }

        /**
         * All four conditions must hold. A null entity, an operation other than "CONTENT_COPY" or
         * a permission that is not an IDocUserPermission gives false.
         */
        fun isCopyAuthorized(
            request: PermissionRequest,
            entity: UserPermissionEntity?
        ): Boolean {
            val userPermission = entity?.userPermission
            return request.operation == "CONTENT_COPY"
                    && userPermission is IDocUserPermission
                    && userPermission.isCopyAuthByKp
                    && PermissionFeatureUtils.canKpViewCopy2()
        }

        /**
         * Returns a single "" when the cache is null or when permissionAsync throws while the
         * Flowable is being created. Errors that the returned Flowable emits later are not caught
         * here.
         */
        fun loadOfflinePermission(key: String, offlineCache: PermissionOfflineCache?): Flowable<String> {
            return try {
                offlineCache?.let {
                    val permSource = it.permissionAsync(key)
                    permSource
                } ?: Flowable.just("")
            } catch (e: Throwable) {
                BearLogger.errorTagged("PermSdkUtils", e.message)
                Flowable.just("")
            }
        }

        fun saveOfflinePermission(key: String?, value: String?, offlineCache: PermissionOfflineCache?) {
            // A null or empty key or value is dropped; the log records only whether the key was
            // null.
            if (key.isNullOrEmpty() || value.isNullOrEmpty()) {
                BearLogger.errorTagged("PermSdkUtils", "saveOfflinePermission empty ${key == null}")
                return
            }
            offlineCache?.let {
                try {
                    // Writes the pair through invalidateCache; a throw from it is logged and then
                    // discarded.
                    it.invalidateCache(key, value)
                } catch (e: Throwable) {
                    BearLogger.errorThrowable("PermSdkUtils", e)
                }
            }
        }

        /**
         * Uses DEFAULT_NONE with DEFAULT UI type, the neutral source that reports as
         * "DEFAULT_NONE".
         */
        fun defaultDenySource(): DenySource {
            return DenySource(DenyType.DEFAULT_NONE, UiType.DEFAULT)
        }
    }

    // BizDomainService impl
    override fun isAllowResponse(response: PermissionResponse): Boolean {
        return PermissionResponse.isAllowed(response)
    }

    override fun isUiEnabled(response: PermissionResponse): Boolean {
        // Only a DISABLED UI type disables; every other UI type, DEFAULT included, counts as
        // enabled.
        return UiType.DISABLED != response.denySource.uiType
    }

    /**
     * The token becomes the request's second constructor argument, next to a blank CCM entity of
     * DEFAULT type.
     */
    override fun createRequest(token: String): PermissionRequest {
        val entity = BaseEntity("", DocType2.DEFAULT, BizDomain.FileBizDomainCCM, "")
        return PermissionRequest(entity, token)
    }

    override fun getEntityTypeName(code: Int): String {
        return entityTypeName(code)
    }

    override fun toFileBizDomain(domain: BizDomain): FileBizDomain {
        return mapBizDomain(domain)
    }
}
