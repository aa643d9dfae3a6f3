package com.valreria.evdanix.view.actionbar.edit.component

import android.content.Context
import com.valreria.evdanix.instruction.base.AbsInstructionWidget

/** The instruction bar's view of its FeatureSelector widget. */
class FeatureSelectorWidgetView(context: Context) : AbsInstructionWidget(context)
