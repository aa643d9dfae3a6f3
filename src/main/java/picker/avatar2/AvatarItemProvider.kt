/*
 * Wraps a RecyclerView holder as AvatarItemActions; null marks unsupported holders.
 */
package picker.avatar2

import androidx.recyclerview.widget.RecyclerView

interface AvatarItemProvider {

    fun createHolder(viewHolder: RecyclerView.ViewHolder): AvatarItemActions?

}
