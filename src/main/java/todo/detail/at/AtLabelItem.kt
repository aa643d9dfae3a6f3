/*
 * Label row whose text is its display text and whose view type is 0.
 */
package todo.detail.at

import com.ss.android.lark.todo.impl.features.detail.at.view.adapter.AtBean

class AtLabelItem(
        val displayText: String,
        position: Int
) : AtBean(position) {

    override val text: String = displayText
    override val type: Int = 0
}
