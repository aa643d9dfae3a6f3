/*
 * Three public, nullable fields with no logic; each stays null until something assigns it.
 */
package com.ss.android.lark.readstate

import chat.callbacks.ChatterActionHandler
import chat.callbacks.DingStatusProvider
import chat.callbacks.MessageSender2

/** The read-state feature's module, built by its Dagger factory; its injector hands it the chat callbacks. */
class ReadStateModule {
    @JvmField
    var readStateFactory: MessageSender2? = null

    @JvmField
    var readStateRouter: ChatterActionHandler? = null

    @JvmField
    var readStateListener: DingStatusProvider? = null
}
