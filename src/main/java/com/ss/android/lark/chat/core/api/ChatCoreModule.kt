/*
 * Looks the dependency up in Koin on every access rather than caching it, so it must be registered
 * before first use or Koin's get throws.
 */
package com.ss.android.lark.chat.core.api

import org.koin.java.KoinJavaComponent

/** The chat core's hold on its dependency, which the app registers in Koin at the start. */
object ChatCoreModule {

    val chatCoreDependency: ChatCoreDependency
        /**
         * JvmName renames the Java getter, since its default name would clash with
         * getChatCoreDependency below.
         */
        @JvmName("chatCoreDependency") get() = KoinJavaComponent.get(ChatCoreDependency::class.java)

    @JvmStatic
    fun getChatCoreDependency(): ChatCoreDependency = chatCoreDependency
}
