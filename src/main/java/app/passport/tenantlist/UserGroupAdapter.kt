/*
 * RecyclerView adapter for tenant accounts. Each row shows the tenant's avatar and name, the
 * user's name and an action button, and tapping the button reports that row's UserItem to the
 * listener. setData replaces the adapter's own copy of the list and redraws every row.
 * onBindViewHolder hands each position to GroupViewHolder.bind, which loads a rounded avatar with
 * Glide. The avatar size and corner radius are computed once in the companion and shared by all
 * rows.
 */
package app.passport.tenantlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import view.ApiProxy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ss.android.lark.utils.UIHelper
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.entity.UserItem
import passport.account.UserNames

class UserGroupAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<UserGroupAdapter.GroupViewHolder>() {

    /**
     * The adapter's own copy of the items, changed only by setData, so edits to the caller's list
     * appear only after setData is called again.
     */
    private val items = ArrayList<UserItem>()

    companion object {
        // 40dp converted to pixels once, when the class loads; every avatar is resized to this
        // square.
        private val avatarSizePx = UIHelper.dp2px(40f)
        private val avatarRadiusPx = UIHelper.getDimens(R.dimen.signin_sdk_rect_avatar_radius)

        fun getAvatarRadiusPx() = avatarRadiusPx

        fun getAvatarSizePx() = avatarSizePx
    }

    interface OnItemClickListener {
        fun onItemClick(item: UserItem)
    }

    class GroupViewHolder(
        private val rootView: View,
        private val listener: OnItemClickListener
    ) : RecyclerView.ViewHolder(rootView) {
        private val groupIcon: ImageView = rootView.findViewById(R.id.group_icon)
        private val groupNameView: TextView = rootView.findViewById(R.id.group_name)
        private val userNameView: TextView = rootView.findViewById(R.id.user_name)
        private val changeTextView: TextView = rootView.findViewById(R.id.change_text)

        fun bind(item: UserItem) {
            // When the user or tenant is null, the text is set to null, so the TextView shows
            // nothing.
            val userName = item.user?.tenant?.let { UserNames.run { it.getTenantDisplayName() } }
            val user = item.user
            groupNameView.text = userName
            userNameView.text = user?.let { UserNames.run { it.getUserDisplayName() } }
            changeTextView.text = item.button?.text

            // The default tenant avatar shows while loading and also when the icon URL is null or
            // the load fails.
            Glide.with(rootView.context)
                .load(item.user?.tenant?.iconUrl)
                .override(getAvatarSizePx(), getAvatarSizePx())
                .centerCrop()
                .placeholder(R.drawable.signin_sdk_default_tenant_avatar)
                .error(R.drawable.signin_sdk_default_tenant_avatar)
                .transform(RoundedCorners(getAvatarRadiusPx()))
                .into(groupIcon)

            // The listener is replaced on each bind, so a recycled holder reports only the item it
            // was last bound to.
            changeTextView.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val rootView = ApiProxy.inflateView(
            layoutInflater,
            R.layout.activity_change_group_for_access_item,
            parent,
            false
        )
        return GroupViewHolder(rootView, listener)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: GroupViewHolder, pos: Int) {
        // An out-of-range position returns early, and the holder keeps whatever it showed before.
        if (pos < 0 || pos >= items.size) {
            return
        }
        holder.bind(items[pos])
    }

    fun setData(items: List<UserItem>) {
        this.items.clear()
        this.items.addAll(items)
        // A full refresh with no per-item diff, so every visible row is rebound.
        notifyDataSetChanged()
    }
}
