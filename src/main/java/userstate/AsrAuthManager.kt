/*
 * Keeps authLiveData holding the current ASR key and token. Each value of the consumer audio
 * launch LiveData starts or stops dynamic polling, then publishes the key and token from its
 * config. Each successful dynamic-config response republishes with the fresh token, taking the key
 * from the latest launch value. Non-empty launch keys are also saved to AsrLocalStore.
 */
package userstate

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valreria.evdanix.auth.AudioLaunchInfo
import com.valreria.evdanix.auth.Config
import com.valreria.evdanix.auth.LaunchResult
import com.valreria.evdanix.chat.api.AuthModelDelegate
import com.valreria.network.http.AsyncData
import com.valreria.network.http.SuccessState

/**
 * 监听音频启动配置与用户动态配置，对外提供 ASR key 和 token
 */
class AsrAuthManager(private val application: Application) {
    /**
     * Polls only the sami_token key, at the checker's default interval.
     */
    private val dynamicChecker = UserDynamicChecker<Config>(Config::class.java, listOf("sami_token"))

    val authLiveData = MutableLiveData<AsrKeyToken>()

    init {
        val launchLiveData = AuthModelDelegate.getAudioLaunchForConsumerLiveData()
        launchLiveData.observeForever(AuthObserverAdapter(::onLaunchState))
        AuthModelDelegate.getAudioLaunchForConsumerLiveData().observeForever(AuthObserverAdapter(::onConfigChanged))
        dynamicChecker.requester.observeForever(AuthObserverAdapter(::onHttpResponse))
    }

    private fun onLaunchState(state: LaunchResult<AudioLaunchInfo>?) {
        when (state?.status) {
            // Status 2 starts polling. Any other status, or a null state, calls cancel.
            2 -> dynamicChecker.schedule()
            else -> dynamicChecker.cancel()
        }
    }

    private fun onConfigChanged(state: LaunchResult<AudioLaunchInfo>?) {
        val appKey = state?.data?.config?.samiAppKey ?: ""
        val token = state?.data?.config?.samiToken ?: ""
        authLiveData.value = AsrKeyToken(appKey, token)
        // An empty key, as from a null config, still publishes an empty pair but leaves the stored
        // values unchanged.
        if (appKey.isNotEmpty()) {
            AsrLocalStore.asrKey = appKey
            AsrLocalStore.asrToken = token
        }
    }

    private fun onHttpResponse(response: AsyncData<Config>) {
        if (response.async is SuccessState) {
            val launchResult = AuthModelDelegate.getAudioLaunchForConsumerLiveData().value
            // The key is empty if the launch LiveData has no value yet.
            val appKey = launchResult?.data?.config?.samiAppKey ?: ""
            val token = response.data?.samiToken ?: ""
            authLiveData.value = AsrKeyToken(appKey, token)
        }
    }

    fun refreshConfig() {
        // With force set, the interval check is bypassed, so a request is posted at once.
        dynamicChecker.fetch(true)
    }
}
