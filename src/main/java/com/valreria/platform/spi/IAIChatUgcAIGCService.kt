package com.valreria.platform.spi

import androidx.fragment.app.FragmentActivity

/** The AI chat's image generation service, looked up through the service registry. */
interface IAIChatUgcAIGCService {
    /** Whether [activity] is the chat page with two tabs. */
    fun isChatDoubleTabActivity(activity: FragmentActivity): Boolean
}
