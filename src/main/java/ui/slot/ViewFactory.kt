/*
 * Builds slot content from a context, a host and initial data, or returns null.
 */
package ui.slot

import android.content.Context

interface ViewFactory<ABILITY, DATA, VC : SlotContent<DATA>> {
    fun create(context: Context, host: ABILITY, initData: DATA): VC?
}
