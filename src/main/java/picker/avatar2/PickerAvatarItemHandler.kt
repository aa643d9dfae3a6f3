/*
 * Forwards item actions to an AvatarViewHolder: state, checked and reset go to the inner item
 * view, while loading and clicks go to the avatar view and row.
 */
package picker.avatar2

import android.view.View
import com.ss.android.lark.picker.base.view.AvatarViewHolder
import com.ss.android.lark.picker.base.view.avataritem.AvatarItemView
import searchui.ToggleState

internal class PickerAvatarItemHandler(
    private val pickerItem: AvatarViewHolder,
) : AvatarItemActions {
    /**
     * Read once at construction, so the holder's item view must already exist.
     */
    private val avatarItemView: AvatarItemView = pickerItem.avatarView.item

    override fun bindData(data: ToggleState) {
        avatarItemView.bindData(data)
    }

    override fun setChecked(checked: Boolean) {
        avatarItemView.setChecked(checked)
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            pickerItem.avatarView.showLoading()
        } else {
            pickerItem.avatarView.hideLoading()
        }
    }

    override fun setClickListener(listener: View.OnClickListener) {
        // Both the row and the avatar get the same listener, so a tap on either fires it.
        pickerItem.itemView.setOnClickListener(listener)
        pickerItem.avatarView.setOnClickListener(listener)
    }

    override fun reset() {
        avatarItemView.reset()
    }
}
