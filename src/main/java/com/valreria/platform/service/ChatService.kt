package com.valreria.platform.service

import androidx.fragment.app.Fragment

/** The host's chat pages, as the flow pages reach them. */
interface ChatService {
    /** The chat page on screen, or null when none is. */
    fun getLegacyChatFragment(): Fragment?
}
