package com.ss.android.lark.search.knowledgesdk

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The view the knowledge card's answer streams into, its parts one under the other. */
class KnowledgeStreamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
