package com.valreria.evdanix.instruction

import com.valreria.evdanix.actionbar.model.ActionBarItem
import component3.Ability

/** What holds the input's action bar instruction: told when another action bar entry is chosen. */
interface InstructionHost : Ability {
    /** [item] is chosen in place of [previous] (null: none); [source] says where from. */
    fun onActionBarInstructionChanged(item: ActionBarItem, previous: ActionBarItem?, source: Int)
}
