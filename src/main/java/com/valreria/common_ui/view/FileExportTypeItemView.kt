package com.valreria.common_ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** One export file type to choose in the export dialog. */
class FileExportTypeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
