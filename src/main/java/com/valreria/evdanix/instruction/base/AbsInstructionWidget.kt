package com.valreria.evdanix.instruction.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The view an instruction widget ([PrinoNix]) shows in the input's instruction bar. */
abstract class AbsInstructionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
