/*
 * Defines an auth step. It says which AuthMode values it supports and, when suspended, yields the
 * auth payload an upload needs.
 */
package upload.engine

import com.valreria.evdanix.upload.sdk.api.model.AuthMode
import upload.model.UploadRequest
import upload.model.UploadRequestConfig

/**
 * 校验 AuthMode 并获取上传所需的鉴权信息。
 */
interface AuthModeChecker {
     fun supportsAuthMode(authMode: AuthMode): Boolean
     suspend fun uploadAuthorized(
        request: UploadRequest,
        config: UploadRequestConfig
    ): UploadAuthPayload
}
