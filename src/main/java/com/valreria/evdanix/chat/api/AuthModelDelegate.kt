/*
 * A process-wide object holding two LiveData values; callers observe the read-only views, while
 * update and updateMainBot post new values.
 */
package com.valreria.evdanix.chat.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valreria.evdanix.auth.AudioLaunchInfo
import com.valreria.evdanix.auth.LaunchResult

/**
 * What the signed-in user may use, as the server last told it: the speech feature's launch, and
 * the conversation of the main bot. Observers get each change; [update] hands a new state in.
 */
object AuthModelDelegate {
    /** The main bot's conversation, known by the bot's id. */
    data class MainBotConversationInfo(val botId: String)

    private val audioLaunchForConsumer = MutableLiveData<LaunchResult<AudioLaunchInfo>?>()
    private val mainBotConversationInfo = MutableLiveData<MainBotConversationInfo?>()

    @JvmStatic
    fun getAudioLaunchForConsumerLiveData(): LiveData<LaunchResult<AudioLaunchInfo>?> = audioLaunchForConsumer

    @JvmStatic
    fun getMainBotConversationInfo(): LiveData<MainBotConversationInfo?> = mainBotConversationInfo

    @JvmStatic
    fun update(audioLaunch: LaunchResult<AudioLaunchInfo>?) {
        // postValue works from any thread but delivers later on the main thread, and if several
        // posts come before delivery only the last is seen.
        audioLaunchForConsumer.postValue(audioLaunch)
    }

    @JvmStatic
    fun updateMainBot(info: MainBotConversationInfo?) {
        // A null clears the main bot info for observers.
        mainBotConversationInfo.postValue(info)
    }
}
