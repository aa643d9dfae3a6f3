package permission.spi

import android.content.Context
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.BizDomain
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.ErrorResponse
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionRequest
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionResponse
import com.ss.android.lark.security.compliance.api.model.filepolicy.FileBizDomain

/** A check service of the permission SDK, known by the key it answers under. */
interface AdminCheckSpi {
    val identify: String
}

/** Hears the answer of a permission check that completes later. */
interface PermissionCallback {
    fun onResponse(response: PermissionResponse)
}

/** Shows a permission response when the user acts: [handleUiAction] is the response's callback. */
interface PermissionCallback2 : PermissionResponse.Callback {
    fun handleUiAction(context: Context, response: PermissionResponse)

    override fun handleResponse(context: Context, response: PermissionResponse) = handleUiAction(context, response)
}

/** Shows a permission error when the user acts: [handleUiAction] is the error response's callback. */
interface ErrorCallback : ErrorResponse.Callback {
    fun handleUiAction(context: Context, response: ErrorResponse)

    override fun handle(context: Context, response: ErrorResponse) = handleUiAction(context, response)
}

/** What the business domains ask of the permission SDK: reading a response and making a request. */
interface BizDomainService {
    fun isAllowResponse(response: PermissionResponse): Boolean

    fun isUiEnabled(response: PermissionResponse): Boolean

    fun createRequest(token: String): PermissionRequest

    fun getEntityTypeName(code: Int): String

    fun toFileBizDomain(domain: BizDomain): FileBizDomain
}
