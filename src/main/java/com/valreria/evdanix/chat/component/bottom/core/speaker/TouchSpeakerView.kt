package com.valreria.evdanix.chat.component.bottom.core.speaker

import component3.Ability

/** The input's hold-to-speak view. */
interface TouchSpeakerView : Ability {
    /**
     * [interceptor] gets each speech recognition result first; when it returns true it consumed
     * the result, otherwise the view handles it as usual.
     */
    fun setOnAsrResultInterceptor(interceptor: (String) -> Boolean)
}
