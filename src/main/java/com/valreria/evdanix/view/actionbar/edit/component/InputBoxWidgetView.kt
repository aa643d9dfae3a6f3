package com.valreria.evdanix.view.actionbar.edit.component

import android.content.Context
import com.valreria.evdanix.instruction.base.AbsInstructionWidget

/** The instruction bar's view of its InputBox widget. */
class InputBoxWidgetView(context: Context) : AbsInstructionWidget(context)
