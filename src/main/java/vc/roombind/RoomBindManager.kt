package vc.roombind

import android.content.Context
import com.ss.android.vc.dependency.DependencyProvider
import com.ss.vc.base.platform.impl.Logger

object RoomBindManager {
    /**
     * 判断 URL 中是否包含用户 id
     */
    @JvmStatic
    fun containsUserId(url: String): Boolean{
        // This is a plain substring check, so any occurrence of "user_id" in the URL, including
        // inside another parameter name or value, counts as present.
        return url.contains("user_id")
    }

    /**
     * 尝试在 URL 中追加 user id。
     *
     * 追加后打开 URL
     */
    @JvmStatic
    fun openUrlWithUserId(url: String, context: Context){
        // If either the account dependency or the user id is null, nothing is logged and the URL
        // is not opened at all.
        DependencyProvider.getAccountDependency()?.getUserId()?.let { userId ->
            //将 user id 追加到 url 的 query 参数中。
            val urlWithUserId = "${url}&user_id=$userId"
            // The logged URL includes the user id.
            Logger.t("RoomBindManager", "[openUrlWithUserId]", urlWithUserId)
            //打开 url
            DependencyProvider.getUrlDependency()?.openUrl(context, urlWithUserId)
        }
    }
}
