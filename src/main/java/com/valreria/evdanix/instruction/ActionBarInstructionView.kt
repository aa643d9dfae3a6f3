package com.valreria.evdanix.instruction

import com.valreria.evdanix.instruction.base.PrinoNix
import component3.Ability

/** The input's instruction panel (the "big message" panel an action bar entry opens). */
interface ActionBarInstructionView : Ability {
    /** [observer] gets each widget of the panel once the panel has its data. */
    fun registerInstructionObserver(observer: (PrinoNix) -> Unit)

    /** Puts the panel back to its state before anything was filled in. */
    fun onPanelReset()

    /** Shows [hint] in the panel's input box; [source] says who set it. */
    fun onInputHintChanged(hint: String, source: String)
}
