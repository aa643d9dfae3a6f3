/*
 * Rejects any edit that would make the text longer than maxLength, and sends each given
 * DetailState through a throttled ActionHandler when it does.
 */
package ui.widgets

import android.text.InputFilter
import android.text.Spanned
import com.norriren.framework.section.ActionHandler
import com.norriren.framework.section.utils.ThrottledClickHandler
import com.ss.android.lark.todo.impl.features.detail.viewmodel.DetailState

class MaxLengthInputFilter(
    private val maxLength: Int,
    actionHandler: ActionHandler,
    private vararg val items: DetailState
) : InputFilter {

    private val helper = ThrottledClickHandler(actionHandler)

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Room left once the replaced range is removed: with maxLength 10, a text of 8 characters
        // and 2 of them selected, this gives 4.
        val allowNumber = maxLength - ((dest?.length ?: 0) - (dend - dstart))
        val willInputNumber = end - start

        if (allowNumber >= willInputNumber) return null

        // 空字符不弹toast
        if (willInputNumber == 0) return null

        items.forEach { helper.performThrottled(it) }

        // Returning the replaced slice keeps the old text, so the whole insertion is dropped
        // rather than cut short.
        return dest?.subSequence(dstart, dend) ?: ""
    }
}
