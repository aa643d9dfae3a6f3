/*
 * An implementer writes five methods: reading a response's allow and UI state, building a request
 * from a token, naming an entity type code, and mapping a BizDomain to a FileBizDomain.
 */
package permission.spi

import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.BizDomain
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionRequest
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionResponse
import com.ss.android.lark.security.compliance.api.model.filepolicy.FileBizDomain

/** Reads permission responses and maps the business domains for the documents. */
interface BizDomainService {
    fun isAllowResponse(response: PermissionResponse): Boolean

    /** The same answer as [isAllowResponse], under the name the drive asks it by. */
    fun isAllowed(response: PermissionResponse): Boolean = isAllowResponse(response)

    fun isUiEnabled(response: PermissionResponse): Boolean

    /**
     * A request is built from the document token alone.
     */
    fun createRequest(token: String): PermissionRequest

    fun getEntityTypeName(code: Int): String

    fun toFileBizDomain(domain: BizDomain): FileBizDomain
}
