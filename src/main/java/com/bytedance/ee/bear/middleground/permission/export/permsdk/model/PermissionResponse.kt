/*
 * Holds a permission check's outcome and how it is shown. allow and denySource can be changed
 * after creation, but the callback cannot. Besides the request it answers, a response can carry
 * the security SDK's parameters and PolicyResult. createDefault builds an allowing response whose
 * callback does nothing, and isAllowed reads allow.
 */
package com.bytedance.ee.bear.middleground.permission.export.permsdk.model

import android.content.Context
import filepolicy.auth.PolicyResult

/**
 * The answer to a permission check: whether the operation is allowed, who denied it, and the
 * callback that shows the result when the user acts ([Callback.handleResponse]).
 */
class PermissionResponse(var denySource: DenySource, var allow: Boolean, val callback: Callback) {
    /** Shows a response to the user (a toast for a denial, nothing for an allowed one). */
    interface Callback {
        fun handleResponse(context: Context, response: PermissionResponse)
    }

    /**
     * The toast style of the outcome; it is null until set.
     */
    var uiStyle: UiStyle? = null
    var operation: String? = null
    /** The identify key of the check service that answered. */
    var serviceIdentifyKey: String? = null
    /** The request this response answers. */
    var cacheReqRequest: PermissionRequest? = null
    /** The parameters the security SDK was asked with. */
    var sdkCacheEntity: Any? = null
    /** The security SDK's own result (reports the user's operation, carries out a denial's actions). */
    var secSdkResult: PolicyResult? = null

    companion object {
        /** An allowing response with no denial, whose callback shows nothing. */
        @JvmStatic
        fun createDefault(): PermissionResponse = PermissionResponse(
            DenySource(DenyType.DEFAULT_NONE, UiType.DEFAULT), true,
            object : Callback {
                override fun handleResponse(context: Context, response: PermissionResponse) {}
            })

        /**
         * isAllowed(null) is false, so a missing response counts as denied, the same as allow
         * false.
         */
        @JvmStatic
        fun isAllowed(response: PermissionResponse?): Boolean = response?.allow == true
    }
}
