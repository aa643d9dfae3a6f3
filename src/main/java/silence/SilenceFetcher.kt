/*
 * Fetches silence data for a source key in the user's current language and passes the result, or
 * null on failure, to the caller's callback via SilenceCallback.
 */
package silence

import app.core.MmDependHolder
import com.ss.android.lark.mm.module.player.speed.repo.SilenceResponse
import com.ss.android.lark.mm.net.api.MmNetApi
import network.ApiError
import network.RequestCallback

/**
 * 按当前语言拉取静音数据。
 */
class SilenceFetcher {

    /**
     * 拉取静音数据，失败时回调 null。
     */
    fun loadSilenceResponse(sourceKey: String, callback: (SilenceResponse?) -> Unit) {
        // The language is read on each call, so a changed setting applies to the next fetch.
        MmNetApi.fetchSilence(
            sourceKey,
            MmDependHolder.getMmDepend().languageDependency.languageSetting.language,
            SilenceCallback(callback)
        )
    }

    /**
     * 网络请求回调。
     */
    class SilenceCallback(private val callback: (SilenceResponse?) -> Unit) :
        RequestCallback<SilenceResponse>() {
        override fun onSuccess(data: SilenceResponse?) {
            callback.invoke(data)
        }

        /**
         * The error is dropped, so the callback cannot tell a failure from a success that
         * delivered null.
         */
        override fun onFailure(error: ApiError?) {
            callback.invoke(null)
        }
    }
}
