/*
 * Every field defaults to null when its JSON key is absent, and both classes are Serializable.
 */
package com.ss.lark.android.passport.biz.feature.request_access.mvp

import com.google.gson.annotations.SerializedName
import passport.access.ui.ApprovalUser
import java.io.Serializable

/** The info of the request-access step: the app asked for and who approves it. */
class RequestAccessStepInfo(
    @SerializedName("app_info") val appInfo: List<AppInfo>? = null,
    @SerializedName("approval_users") val approvalUsers: List<ApprovalUser>? = null,
    @SerializedName("approval_type") val approvalType: String? = null,
    @SerializedName("approval_code") val approvalCode: String? = null
) : Serializable {
    /** An app the user asks access to. */
    class AppInfo(
        @SerializedName("app_id") val appId: String? = null,
        @SerializedName("app_name") val appName: String? = null
    ) : Serializable {
        /**
         * Reads appName with no fallback, so a missing app_name gives null here too.
         */
        val name: String? get() = appName
    }
}
