/*
 * Wraps only AvatarViewHolder instances in a PickerAvatarItemHandler.
 */
package picker.avatar2

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.picker.base.view.AvatarViewHolder

class PickerAvatarItemFactory : AvatarItemProvider {
    override fun createHolder(viewHolder: RecyclerView.ViewHolder): AvatarItemActions? {
        // Any other holder type yields null, so callers must handle a missing handler.
        return if (viewHolder is AvatarViewHolder) {
            PickerAvatarItemHandler(pickerItem = viewHolder)
        } else {
            null
        }
    }
}
