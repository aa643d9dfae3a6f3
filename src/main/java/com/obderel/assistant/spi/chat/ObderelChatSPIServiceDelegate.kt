/*
 * Holds the one chat delegate, replaceable through instance, that callers ask before starting a
 * file picker; the default returns false and never calls launch.
 */
package com.obderel.assistant.spi.chat

import android.content.Intent

/**
 * The assistant's chat hooks (SPI). The program's default has no file picker of its own, so the
 * chat's default picker runs; an assistant that has its own sets [instance].
 */
open class ObderelChatSPIServiceDelegate {
    /**
     * Offers the assistant's own file picker for [intent]: it may wrap the intent and start it with
     * [launch]. True when it did, false to let the caller start its default picker.
     */
    open fun tryLaunchFilePicker(intent: Intent, launch: (Intent) -> Unit): Boolean = false

    companion object {
        /**
         * JvmStatic lets Java callers read and set it as a static getter and setter.
         */
        @JvmStatic
        var instance: ObderelChatSPIServiceDelegate = ObderelChatSPIServiceDelegate()
    }
}
