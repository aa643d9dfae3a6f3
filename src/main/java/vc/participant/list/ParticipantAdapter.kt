/*
 * Shows meeting participants as a RecyclerView list, one row per ParticipantItem2. setItems copies
 * the given list and redraws every row, and each row's holder binds one item. Binding records the
 * participant's unique key and asks the foreground user's user service for that participant's
 * chatter record. When the reply arrives, the holder sets the title and avatar only if it still
 * carries that key. Selection swaps the hint border for the normal background and border, and
 * clicks report the bound participant to the listener given at construction.
 */
package vc.participant.list

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.widget.listener.OnSingleClickListener
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.AsyncInflaterUtils
import com.ss.android.vc.common.utils.LayoutIds
import com.ss.android.vc.common.utils.VCImageUtils
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.module.multi.MobileCallingStatusHelper
import com.ss.android.vc.meeting.module.multi.MobileCallingStatusView
import com.ss.android.vc.meeting.module.multi.layoutopt.AvatarImageView
import com.ss.android.vc.net.service.GetUserInfoListener
import com.ss.android.vc.net.service.VideoChatUser
import com.ss.android.vc.usercomponent.ForegroundUser
import drawable.builder.DrawableBuilder

class ParticipantAdapter(
    private val activity: Activity,
    private val listener: OnParticipantClickListener
) : RecyclerView.Adapter<ParticipantAdapter.ParticipantViewHolder>() {
    /**
     * The adapter owns this copy, so later changes to a list passed to setItems reach the rows
     * only when setItems is called again.
     */
    private val mItems: MutableList<ParticipantItem2> = ArrayList()
    fun setItems(items: List<ParticipantItem2>) {
        mItems.clear()
        mItems.addAll(items)
        // Full refresh with no diffing, so every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val itemView = AsyncInflaterUtils.inflate(
            activity,
            LayoutIds.webinarLiveConnectedGalleryItemLayout(),
            parent,
            false
        )
        // Throws NullPointerException if the inflater returns null.
        return ParticipantViewHolder(itemView!!, listener)
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        holder.bind(mItems[position])
    }

    class ParticipantViewHolder internal constructor(
        private val mView: View,
        private val mListener: OnParticipantClickListener
    ) :
        RecyclerView.ViewHolder(mView) {
        private val mTitleView: TextView
        private val mAvatarView: AvatarImageView
        private val mHintBorderView: View
        private val mBackgroundView: View
        private val mBorderView: View
        private val mCallingView: MobileCallingStatusView
        /**
         * Unique key of the participant this holder last bound, empty until the first bind; the
         * reply callback in loadAvatar compares against it.
         */
        private var mUniqueKey = ""
        /**
         * The title is set only inside the reply callback, so bind itself never writes it.
         */
        private fun loadAvatar(
            uniqueKey: String,
            id: String,
            avatarView: ImageView,
            meetingId: String
        ) {
            ForegroundUser.getForegroundUser().getUserService().getChatterById(
                id,
                object : GetUserInfoListener {
                    override fun onGetUserInfo(user: VideoChatUser) {
                        // Skip results that arrive after the holder was bound to another participant
                        if (TextUtils.equals(uniqueKey, mUniqueKey)) {
                            mTitleView.text = user.displayName
                            VCImageUtils.loadAvatarById(
                                user.id,
                                user.type,
                                avatarView,
                                32,
                                meetingId
                            )
                        }
                    }
                }
            )
        }

        /**
         * When selected, the hint border shows, while the background and border go INVISIBLE and
         * keep their space. When unselected, the hint border goes GONE.
         */
        private fun setHintVisible(visible: Boolean) {
            if (visible) {
                mHintBorderView.visibility = View.VISIBLE
                mBackgroundView.visibility = View.INVISIBLE
                mBorderView.visibility = View.INVISIBLE
            } else {
                mHintBorderView.visibility = View.GONE
                mBackgroundView.visibility = View.VISIBLE
                mBorderView.visibility = View.VISIBLE
            }
        }

        private fun bindClick(item: ParticipantItem2) {
            // A new listener is built on each bind and captures this item, so a click reports the
            // participant bound last, not the one the holder first showed.
            mView.setOnClickListener(object : OnSingleClickListener(500L) {
                public override fun onSingleClick(v: View) {
                    mListener.onParticipantClick(item.getParticipant())
                }
            })
        }

        private fun bindCallingStatus(participant: Participant) {
            MobileCallingStatusHelper.updateMobileCallingStatus(participant, mCallingView)
        }

        fun bind(item: ParticipantItem2) {
            // Set before loadAvatar so this bind's reply passes the key check while earlier
            // pending replies fail it. For example, if the holder is bound to A and then to B, A's
            // reply compares A's key with B's and is dropped.
            mUniqueKey = item.getParticipant().uniqueKey
            loadAvatar(
                item.getParticipant().uniqueKey,
                item.getParticipant().id,
                mAvatarView,
                item.getMeetingId()
            )
            setHintVisible(item.isSelected())
            bindClick(item)
            bindCallingStatus(item.getParticipant())
        }

        /**
         * Views are looked up once per holder, and the backgrounds set here last across every
         * bind; bind only toggles their visibility.
         */
        init {
            mTitleView = mView.findViewById(R.id.title)
            mAvatarView = mView.findViewById(R.id.img_avatar)
            mHintBorderView = mView.findViewById(R.id.view_as_hint_boarder)
            mBackgroundView = mView.findViewById(R.id.item_background)
            mBorderView = mView.findViewById(R.id.item_border)
            mCallingView = mView.findViewById(R.id.mobile_calling_status)
            mBackgroundView.background = DrawableBuilder.whiteStateBackground()
            mBorderView.background = DrawableBuilder.createBlackStrokeRect()
            mHintBorderView.background = DrawableBuilder.createSuccessOutlineRect()
            mCallingView.setBackgroundRadius(VcCommonUtils.dpToPxInt(8))
        }
    }

    interface OnParticipantClickListener {
        fun onParticipantClick(participant: Participant)
    }
}
