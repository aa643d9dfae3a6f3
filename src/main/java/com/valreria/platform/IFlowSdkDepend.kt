package com.valreria.platform

import com.valreria.platform.service.AccountService
import com.valreria.platform.service.AudioService
import com.valreria.platform.service.ChatService
import com.valreria.platform.service.ClipBoardService
import com.valreria.platform.service.CreationService
import com.valreria.platform.service.RenvilixService

/**
 * What the flow pages need from the host app, looked up through the service registry. Its
 * services (account, audio, chat, clipboard, creation, artifacts) join it with the parts that
 * define their types.
 */
interface IFlowSdkDepend {
    /** The signed-in account; none while the host has not handed one over. */
    val accountService: AccountService?
        get() = null

    /** The host's chat pages; none when the host has no chat. */
    val chatService: ChatService?
        get() = null

    /** The host's speech SDK; none when the host has no audio. */
    fun getAudioService(): AudioService? = null

    /** The host's clipboard; none when the host gives none. */
    val clipBoardService: ClipBoardService?
        get() = null

    /** The host's creation pages; none when the host has none. */
    val creationService: CreationService?
        get() = null

    /** The host's tables pages, which open the chat's table artifacts; none when the host has none. */
    val renvilixService: RenvilixService?
        get() = null
}
