/*
 * Shows a list of vote statistics as RecyclerView rows, each with a topic line and a status tag
 * image. setStatisticList copies the given items into the adapter's own list and redraws every
 * row. onCreateViewHolder inflates one row layout for every view type. onBindViewHolder fills the
 * topic through bindTopicText and the tag through bindVoteStatus, then forwards clicks to the
 * listener. A "not voted" label may be added after the topic in a placeholder color, and it moves
 * to its own line when the last wrapped line has no room for it.
 */
package vc.vote

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norriren.component.universe_design.tag.UDTagsDrawable
import com.ss.android.vc.R
import com.ss.android.vc.R.id as ViewIds
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.entity.vote.MeetingVoteInfo.VoteStatus
import com.ss.android.vc.entity.vote.UserVoteInfo
import com.ss.android.vc.entity.vote.VoteStatisticInfo
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import com.ss.vc.base.platform.impl.Logger

import drawable.hoverTintBackground

/**
 * context is used to build the tag drawables and to inflate rows, and listener receives row
 * positions on click.
 */
class VoteStatisticAdapter(
    private val context: Context,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds copies of the caller's elements, so later changes to the caller's list object do not
     * reach the rows until setStatisticList is called again.
     */
    private val statisticList: MutableList<VoteStatisticInfo> = ArrayList()
    /**
     * Chooses a label and its colors by vote status. Other statuses, and CLOSE with a null
     * setting, leave the image as it was.
     */
    private fun bindVoteStatus(voteInfo: MeetingVoteInfo, holder: VoteItemViewHolder) {
        when (voteInfo.voteStatus) {
            VoteStatus.CREATE -> setStatusTag(
                holder.statusView,
                VcCommonUtils.getString(R.string.View_G_Unpublished),
                VcCommonUtils.getColor(R.color.static_white),
                VcCommonUtils.getColor(R.color.ud_N500)
            )
            VoteStatus.PUBLISH -> setStatusTag(
                holder.statusView,
                VcCommonUtils.getString(R.string.View_G_PollInProgressStatus),
                VcCommonUtils.getColor(R.color.udtoken_tag_text_s_blue),
                VcCommonUtils.getColorWithAlpha(R.color.udtoken_tag_bg_blue, 0.2f)
            )
            // voteStatPublish true gives the announcing label in yellow text on yellow at 0.3
            // alpha. False gives the closed label in neutral text on neutral at 0.1 alpha.
            VoteStatus.CLOSE -> voteInfo.setting?.let { setting ->
                setStatusTag(
                    holder.statusView,
                    if (setting.voteStatPublish) VcCommonUtils.getString(R.string.View_G_AnnouncingTag) else VcCommonUtils.getString(
                        R.string.View_G_ClosedStatus
                    ),
                    if (!setting.voteStatPublish) VcCommonUtils.getColor(R.color.udtoken_tag_neutral_text_normal) else VcCommonUtils.getColor(
                        R.color.udtoken_tag_text_s_yellow
                    ),
                    if (!setting.voteStatPublish) VcCommonUtils.getColorWithAlpha(
                        R.color.udtoken_tag_neutral_bg_normal,
                        0.1f
                    ) else VcCommonUtils.getColorWithAlpha(R.color.udtoken_tag_bg_yellow, 0.3f)
                )
            }
            else -> {}
        }
    }

    /**
     * Builds a new one-tag drawable on each call and sets it as the image.
     */
    private fun setStatusTag(imageView: ImageView, str: String, colorFg: Int, colorBg: Int) {
        val tagDrawable = UDTagsDrawable.TagItem.Builder(context).textColor(colorFg).backgroundColor(colorBg)
        tagDrawable.text(str)
        imageView.setImageDrawable(UDTagsDrawable.Builder(context).addTag(tagDrawable.build()).build())
    }

    /**
     * Ends in one of three results: the plain topic when ownerNotJoin is true, the topic plus a
     * colored "not voted" label, or the plain topic otherwise.
     */
    private fun bindTopicText(voteStatisticInfo: VoteStatisticInfo?, holder: VoteItemViewHolder) {
        val target = voteStatisticInfo?.voteInfo
        val chooseStatus = voteStatisticInfo?.chooseStatus
        val isCreator = target?.setting?.ownerNotJoin == true
        if (isCreator) {
            //边界条件容错返回处理 setText(null)
            holder.topicView.text = target?.voteTopic ?: null
            return
        }
        // Stays false when setting is null, because ownerNotJoin must be exactly false.
        var geNotVotedStr = false
        if (target?.voteStatus == VoteStatus.PUBLISH &&
            target?.setting?.ownerNotJoin == false) {
            geNotVotedStr = true
        }
        if (geNotVotedStr && chooseStatus == UserVoteInfo.ChooseStatus.UNKNOWN_CHOOSE) {
            // For example, if dpToPxInt(71) returns 213 on a 1080px-wide screen, availWidth is
            // 867.
            val availWidth: Int = DeviceUtils2.getScreenWidth() - VcCommonUtils.dpToPxInt(71)
            val notVotedStr = VcCommonUtils.getString(R.string.View_G_NotVotedStatus)
            var content = target?.voteTopic + " " + notVotedStr
            val contentWidth: Float = holder.topicView.paint.measureText(content)
            // The line-walk runs only when the single-line text would overflow the width.
            if (contentWidth > availWidth) {
                val measureWidth = FloatArray(1)
                var start = 0
                var lineLength = 0
                val end = content.length
                // walk the text line by line; lineLength ends up as the length of the last line
                do {
                    // breakText returns how many characters from start fit within availWidth, so
                    // start moves forward one line per pass.
                    lineLength = holder.topicView.paint.breakText(
                        content, start, end, true,
                        availWidth.toFloat(), measureWidth
                    )
                    start += lineLength
                } while (start < end)
                // put the status on its own line when the last line is too short to hold it whole
                if (lineLength < notVotedStr.length + 1) {
                    // For example, with a 3-character label, a last line of 3 characters gives 3 <
                    // 4 and a line break, while a last line of 5 characters keeps the space.
                    content = target?.voteTopic + "\n" + notVotedStr
                }
            }
            val spannableString = SpannableString(content)
            // Both the space and the newline are one character and the label always ends the text,
            // so this range covers exactly the label.
            spannableString.setSpan(
                ForegroundColorSpan(VcCommonUtils.getColor(R.color.text_placeholder)),
                content.length - notVotedStr.length,
                content.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.topicView.text = spannableString
            return
        }
        // Reached when the vote is not published, ownerNotJoin is not false, or the user has a
        // choice.
        holder.topicView.text = target?.voteTopic ?: null
    }

    /**
     * A null argument is logged as size null and keeps the current rows.
     */
    fun setStatisticList(statisticList: List<VoteStatisticInfo>?) {
        Logger.logInfo(
            TAG, "[setStatisticList]",
            "The vote list size is " + statisticList?.size
        )
        if (statisticList == null) {
            return
        }
        this.statisticList.clear()
        this.statisticList.addAll(statisticList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return statisticList.size
    }

    /**
     * Throws for a position outside the list, as list indexing does.
     */
    fun getItem(position: Int): VoteStatisticInfo = statisticList[position]

    /**
     * Closed votes and voted rows both map to ITEM_TYPE_CLOSE. ITEM_TYPE_TOPIC is returned only
     * past the end of the list.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < statisticList.size) {
            val voteInfo = statisticList[position].voteInfo
            if (voteInfo?.voteStatus == VoteStatus.CLOSE) {
                return ITEM_TYPE_CLOSE
            } else if (statisticList[position].chooseStatus == UserVoteInfo.ChooseStatus.UNKNOWN_CHOOSE) {
                return ITEM_TYPE_UNKNOWN_CHOOSE
            }
            return ITEM_TYPE_CLOSE
        }
        return ITEM_TYPE_TOPIC
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // bindingAdapterPosition serves only the bounds check and the log, while the lookup and
        // the click use the position argument.
        val itemPosition = holder.bindingAdapterPosition
        Logger.logInfo(TAG, "[onBindViewHolder]", "itemPosition=$itemPosition")
        if (itemPosition < statisticList.size) {
            if (holder is VoteItemViewHolder) {
                // Rows whose voteInfo is null keep their old text and tag but still get a click
                // listener.
                statisticList[position]?.let {
                    it.voteInfo?.let { voteInfo ->
                        bindTopicText(it, holder)
                        bindVoteStatus(voteInfo, holder)
                    }
                }
            }
            // The callback reports the position captured at bind time.
            holder.itemView.setOnClickListener { v ->
                listener.onItemClick(
                    position
                ) }
        }
    }

    /**
     * viewType is ignored, so every row uses the same layout and holder. attachToRoot is false so
     * that RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VoteItemViewHolder(
            VCLayoutInflater.factory.obtain(context).inflateType(
                R.layout.vc_vote_list_item, parent, false,
                VCLayoutInflater.LayoutType.ListItem
            )
        )
    }

    /**
     * Looks up the topic and status views once per holder and sets its hover background once.
     */
    class VoteItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val topicView: TextView
        val statusView: ImageView

        init {
            topicView = view.findViewById(ViewIds.tv_vote_list_item_topic)
            statusView = view.findViewById(ViewIds.tv_vote_list_item_status)
            view.background = hoverTintBackground()
        }
    }

    companion object {
        /**
         * Tag used for this adapter's log lines.
         */
        private const val TAG = "VoteListAdapter"
        private const val ITEM_TYPE_CLOSE = 0
        private const val ITEM_TYPE_UNKNOWN_CHOOSE = 1
        private const val ITEM_TYPE_TOPIC = 1
    }
}
