package com.valreria.audio.sami

import sami.FlowSamiHandler

/** Makes the speech engine's handlers, one per voice session (registered at the start). */
interface IFlowSamiFactory {
    fun create(): FlowSamiHandler
}
