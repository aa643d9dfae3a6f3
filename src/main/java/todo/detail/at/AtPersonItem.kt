/*
 * Person row whose text is its id, so AtAdapter.getItemId uses a numeric id directly. Its view
 * type is 1.
 */
package todo.detail.at

import com.ss.android.lark.chat.entity.tag.TagData
import com.ss.android.lark.todo.impl.features.detail.at.view.adapter.AtBean

class AtPersonItem(
        val id: String,
        val name: String,
        val subtitle: String,
        val avatar: String,
        var alias: String,
        val tooltip: String,
        position: Int,
        val tagData: TagData?
) : AtBean(position) {

    override val text: String = id
    override val type: Int = 1
}
