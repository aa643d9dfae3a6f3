/*
 * Returns a SelectionHandle for the START or END end, built in the given context.
 */
package com.norriren.common_selection

import android.content.Context
import com.norriren.common_selection.selectionhandle.SelectionHandleType
import selectionui.SelectionHandle

/** Makes the handle drawn at one end of a selection. */
interface HandleFactory {
    fun createHandle(context: Context, type: SelectionHandleType): SelectionHandle
}
