package com.valreria.evdanix.instruction.base

import actionbar.support.InstructionResult
import android.content.Context

/**
 * One widget of the input's instruction bar (a feature selector, an input box): the target it
 * fills, its order in the bar, its view, whether it is usable, and how it reads the instruction
 * template the action bar gives it.
 */
abstract class PrinoNix {
    abstract fun getTargetId(): Int

    open fun getOrder(): Int = 0

    abstract fun createWidgetView(context: Context): AbsInstructionWidget

    abstract fun isEnabled(): Boolean

    abstract fun buildInstruction(instruction: String?): InstructionResult

    open fun getInstructionName(): String? = null

    /** Puts back the state a blocked send left (its params), and whether it may be sent again. */
    open fun restoreComponentState(blockingPara: String, reTransferEnable: Boolean) {}
}
