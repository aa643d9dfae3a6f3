// Stand-in for the whiteboard SDK's render view (com.ss.android.vc.wb.adapter.view): the view the
// engine draws a board into. No engine draws here; the view only follows its size.
package com.ss.android.vc.wb.adapter.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class WbRenderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** The board's size follows the view's: lays the view out again. */
    fun updateViewSize() {
        requestLayout()
    }
}
