package com.ss.android.lark.inline.ai.ui.richtext

import android.content.Context
import android.util.AttributeSet

/** The web view that previews the inline AI's rich text answer; its selection menu is the program's own. */
open class RichtextPreviewWebview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NSCLarkWebView(context, attrs)
