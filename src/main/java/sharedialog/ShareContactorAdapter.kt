/*
 * Shows contactors as circular avatars in a RecyclerView. Each item holds an avatar key and a
 * backup entity id, and binding passes both to CalendarAvatarUtils.showAvatar with a width and
 * height of 40. The diff callback returns false for both of its checks, so no old item is ever
 * matched to a new one.
 */
package sharedialog

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norriren.component.universe_design.image.UDAvatar
import com.ss.android.lark.calendar.impl.R
import com.ss.android.lark.calendar.impl.utils.CalendarAvatarUtils

class ShareContactorAdapter :
    ListAdapter<ShareContactorAdapter.ShareContactorUIData, ShareContactorAdapter.ContactorViewHolder>(
        object : DiffUtil.ItemCallback<ShareContactorUIData>() {
            override fun areItemsTheSame(
                oldItem: ShareContactorUIData,
                newItem: ShareContactorUIData
            ): Boolean {
                return false
            }

            override fun areContentsTheSame(
                oldItem: ShareContactorUIData,
                newItem: ShareContactorUIData
            ): Boolean {
                return false
            }
        }) {
    override fun onBindViewHolder(holder: ContactorViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactorViewHolder {
        // The avatar view is the holder's whole item view, so no layout is inflated per cell.
        val avatar = UDAvatar(parent.context, null, 0, R.style.UDAvatar_Circle)
        avatar.setAvatarSize(-2)
        return ContactorViewHolder(avatar)
    }

    class ContactorViewHolder(private val avatar: UDAvatar) : RecyclerView.ViewHolder(avatar) {

        private val avatarSize = 40

        fun bind(data: ShareContactorUIData) {

            // The width and height both use avatarSize, so every avatar is requested at 40 by 40.
            // The entity id is passed next to the key, and the last argument is null.
            CalendarAvatarUtils.showAvatar(
                avatar.context,
                avatar,
                avatarSize,
                avatarSize,
                data.getAvatarKey(),
                data.getEntityIdForAvatarBackup(),
                null,
            )
        }
    }

    // Being a data class, its equality and hashCode come from both fields, but the adapter's diff
    // callback does not use them.
    data class ShareContactorUIData(
        private val avatarKey: String,
        private val entityIdForAvatarBackup: String,
    ) {


        fun getAvatarKey(): String = avatarKey

        fun getEntityIdForAvatarBackup(): String = entityIdForAvatarBackup
    }
}
