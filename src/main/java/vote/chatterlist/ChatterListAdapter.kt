/*
 * Shows the users behind one vote option as a vertical list, one row per user with an avatar and a
 * name. setChatterList copies the given users into the adapter's own list, which row binding and
 * the item count both read. Binding a row loads that user's avatar, sets the name, and attaches a
 * click handler. Tapping a row sends the user's id to the UI state's avatar callback.
 */
package vote.chatterlist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norriren.component.universe_design.image.UDAvatar
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VCImageUtils
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteChatterListUIState
import vote.model.ChatterItem

/**
 * 投票选项用户列表适配器
 *
 */
internal class ChatterListAdapter(private val context: Context, private val uiState: VoteChatterListUIState?) :
    RecyclerView.Adapter<ChatterListAdapter.ChatterViewHolder>() {

    private val tag = "ChatterListAdapter"

    /**
     * This list backs the adapter; rows read from it only by their bound position.
     */
    private val chatters = ArrayList<ChatterItem>()

    /**
     * Replaces the rows with a copy of newList, while a null list keeps the previous rows. No
     * change is reported to the RecyclerView, so this is meant to run before the adapter is
     * attached.
     */
    fun setChatterList(newList: List<ChatterItem>?) {
        Logger.i(tag, "[setChatterList]", "The new chatter list size: ${newList?.size}")
        if (newList != null) {
            chatters.clear()
            chatters.addAll(newList)
        }
    }

    class ChatterViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val avatar = rootView.findViewById<UDAvatar>(R.id.vc_vote_option_user_avatar)
        val nameText = rootView.findViewById<TextView>(R.id.vc_vote_option_user_name)
    }

    override fun getItemCount(): Int {
        return chatters.size
    }

    /**
     * Holds the row's item so that each click reports the user shown when the row was bound.
     */
    private class ChatterClickListener(private val item: ChatterItem, private val adapter: ChatterListAdapter) : View.OnClickListener {
        override fun onClick(v: View) {
            val feedUser = DravinixUser()
            feedUser.userId = item.userId
            // Only the user id is filled in, and the other three arguments are -1. If uiState or
            // its callback is null, the tap does nothing.
            adapter.uiState?.onClickAvatar?.invoke(feedUser, -1, -1, -1)
        }
    }

    override fun onBindViewHolder(holder: ChatterViewHolder, position: Int) {
        // Skips binding when the position is past the end of the list, for example when the list
        // shrank after layout.
        if (holder.bindingAdapterPosition < chatters.size) {
            val item = chatters[holder.bindingAdapterPosition]
            // Loads the avatar into a 40 by 40 view, treating every user as a LARK_USER
            // participant.
            VCImageUtils.loadAvatarForSession(
                null, item.avatarKey, item.userId, ParticipantType.LARK_USER,
                holder.avatar, 40, 40)
            holder.nameText?.text = item.name
            holder.rootView?.setOnClickListener(ChatterClickListener(item, this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatterViewHolder {
        val itemView = VCLayoutInflater.factory.obtain(context).inflateType(
            R.layout.vc_vote_option_user_item_layout, parent, false,
            VCLayoutInflater.LayoutType.ListItem)
        return ChatterViewHolder(itemView)
    }
}
