/*
 * Adds setTitleText for callers that set the title by method call, assigning the inherited title;
 * @JvmOverloads gives Java both constructors.
 */
package com.ss.android.lark.passport.infra.widget

import android.content.Context
import android.util.AttributeSet

/** The title bar at the top of a sign-in screen: the program's common title bar. */
class CommonTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.ss.android.lark.ui.CommonTitleBar(context, attrs) {
    fun setTitleText(text: CharSequence?) {
        title = text
    }
}
