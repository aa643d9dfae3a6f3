/*
 * Binds team rows in a feed list and lets diffing update only the parts of a row that changed.
 * getChangePayload packs each differing field of the old and new TeamItemPayload into one Int of
 * bit flags. bindViewHolder reads those flags back through DiffPayloadUtil and calls only the
 * matching bind helpers, or every helper when the flags are zero. areContentsSame and
 * getChangePayload compare the same six fields, so a new field needs a flag, a check in both and a
 * branch in bindViewHolder.
 */
package team.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import chat2.FeedPreviewManager
import com.ss.android.lark.log.Log
import com.ss.android.lark.team.TeamModule
import com.ss.android.lark.team.common.BindingViewHolder
import com.ss.android.lark.team.util.DiffPayloadUtil
import com.ss.android.lark.team.util.TeamAvatarUtils
import com.ss.android.lark.widget.listener.OnSingleClickListener
import event.payload.TeamItemPayload
import app.report7.ModuleLogger
import team.binding.FeedTeamItemBinding
import ui.adapter2.ItemBinder
import ui.util.ViewUtils2

class TeamItemAdapter(
    private val listener: TeamItemListener,
    private val idGenerator: SequentialIdCache
) : ItemBinder<TeamItemPayload, BindingViewHolder<FeedTeamItemBinding>> {
    /**
     * Each flag is a distinct bit, so several can be OR'ed into one payload value.
     */
    companion object{
        private const val TAG = "TeamItemAdapter"

        // 以下flag用来判断更新内容
        private const val COLLAPSE_FIELD = 0x0001
        private const val ROTATED_FIELD = 0x0002
        private const val AVATAR_FIELD = 0x0004
        private const val NAME_FIELD = 0x0008
        private const val BADGE_HIDE_FIELD = 0x0010
        private const val BADGE_DOT_FIELD = 0x0020
    }
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<FeedTeamItemBinding> {
        val binding = FeedTeamItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun bindViewHolder(
        holder: BindingViewHolder<FeedTeamItemBinding>,
        item: TeamItemPayload,
        position: Int,
        payloads: List<Any>
    ) {
        val binding = holder.binding
        val diffFields = DiffPayloadUtil.getDiffFlags(payloads)

        // Listeners are set on every bind, partial ones included, so a row that becomes collapsed
        // drops its root click and one that expands gets it back.
        if (item.collapse) {
            binding.root.setOnClickListener(null)
        } else {
            binding.root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    listener.onTeamClick(item.team.id)
                }
            })
        }
        // The expand-more area stays clickable whatever the collapse state.
        binding.expandMoreClickArea.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                listener.onTeamAction(item.team.id)
            }
        })

        // A zero value is treated as a full bind, which a newly shown or recycled holder needs.
        if (diffFields == 0) {
            // 开始绑定View数据，因为所有的View都绑定过一次了，所以后续只需要更新差异部分
            bindLayout(binding, item)
            bindRotation(binding, item)
            bindAvatar(binding, item)
            bindName(binding, item)
            bindBadge(binding, item)
        } else {
            if (DiffPayloadUtil.hasFlag(diffFields, COLLAPSE_FIELD)) {
                bindLayout(binding, item)
            }
            if (DiffPayloadUtil.hasFlag(diffFields, ROTATED_FIELD)) {
                bindRotation(binding, item)
            }
            if (DiffPayloadUtil.hasFlag(diffFields, AVATAR_FIELD)) {
                bindAvatar(binding, item)
            }
            if (DiffPayloadUtil.hasFlag(diffFields, NAME_FIELD)) {
                bindName(binding, item)
            }
            // The badge depends on collapse and rotated as well as its own two fields, so a change
            // in any of these four rebinds it, while an avatar or name change alone does not.
            if (DiffPayloadUtil.hasFlag(diffFields, COLLAPSE_FIELD)
                || DiffPayloadUtil.hasFlag(diffFields, ROTATED_FIELD)
                || DiffPayloadUtil.hasFlag(diffFields, BADGE_HIDE_FIELD)
                || DiffPayloadUtil.hasFlag(diffFields, BADGE_DOT_FIELD)
            ) {
                bindBadge(binding, item)
            }
        }
    }

    /**
     * The row id comes from idGenerator keyed by the team id, matching areItemsSame, which also
     * tells rows apart by team id alone.
     */
    override fun getItemId(item: TeamItemPayload): Long {
        return idGenerator.getIdByKey(item.team.id)
    }


    override fun areItemsSame(oldItem: TeamItemPayload, newItem: TeamItemPayload): Boolean {
        return oldItem.team.id == newItem.team.id
    }

    /**
     * It checks the same six fields that getChangePayload compares, so whenever this returns false
     * the payload has at least one flag set.
     */
    override fun areContentsSame(oldItem: TeamItemPayload, newItem: TeamItemPayload): Boolean {
        return oldItem.collapse == newItem.collapse
                && oldItem.rotated == newItem.rotated
                && oldItem.team.avatarKey == newItem.team.avatarKey
                && oldItem.team.name == newItem.team.name
                && oldItem.badgeHide == newItem.badgeHide
                && oldItem.badgeDot == newItem.badgeDot
    }

    /**
     * Example: if collapse and name both changed, the result is 0x0001 or 0x0008 = 0x0009, and
     * bindViewHolder then rebinds the layout, the name and the badge.
     */
    override fun getChangePayload(oldItem: TeamItemPayload, newItem: TeamItemPayload): Any? {
        var fields = 0
        if (oldItem.collapse != newItem.collapse) {
            fields = fields or COLLAPSE_FIELD
        }
        if (oldItem.rotated != newItem.rotated) {
            fields = fields or ROTATED_FIELD
        }
        if (oldItem.team.avatarKey != newItem.team.avatarKey) {
            fields = fields or AVATAR_FIELD
        }
        if (oldItem.team.name != newItem.team.name) {
            fields = fields or NAME_FIELD
        }
        if (oldItem.badgeHide != newItem.badgeHide) {
            fields = fields or BADGE_HIDE_FIELD
        }
        if (oldItem.badgeDot != newItem.badgeDot) {
            fields = fields or BADGE_DOT_FIELD
        }
        return fields
    }

    private fun bindBadge(binding: FeedTeamItemBinding, data: TeamItemPayload) {
        // The preview manager is looked up and cast on each call, and a different type there
        // throws ClassCastException.
        val feedManager =
            TeamModule.getInstance().feedPreviewManager.get() as FeedPreviewManager
        feedManager.bindBadgeView(
            binding.chatBadge,
            data.collapse || data.rotated,
            data.badgeHide,
            false,
            data.badgeDot
        )
    }

    private fun bindLayout(binding: FeedTeamItemBinding, data: TeamItemPayload) {
        binding.indicator.visibility =
            if (!data.collapse) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The avatar margin is 16dp when collapsed and 36dp otherwise. layoutParams must be
        // MarginLayoutParams or the cast throws, and assigning them again makes the view lay out
        // again.
        binding.teamAvatar.apply {
            if (data.collapse) {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = ViewUtils2.dpToPx(binding.root.context, 16F)
                }
            } else {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = ViewUtils2.dpToPx(binding.root.context, 36F)
                }
            }
        }
    }

    private fun bindRotation(binding: FeedTeamItemBinding, data: TeamItemPayload) {
        binding.indicator.rotation = if (data.rotated) {
            90F
        } else {
            0F
        }
    }

    private fun bindAvatar(binding: FeedTeamItemBinding, data: TeamItemPayload) {
        // A null or empty key hides the avatar and returns without loading anything.
        if (data.team.avatarKey.isNullOrEmpty()) {
            ModuleLogger.trace("modules/biz/im/team/", "TeamItemAdapter", "93")
            Log.w(TAG, "team avatar key is empty!")
            binding.teamAvatar.visibility = View.GONE
            return
        }
        binding.teamAvatar.apply {
            // This is set back to VISIBLE because a recycled view may have been hidden by an
            // earlier empty key, and the image is loaded at 24dp converted to pixels.
            visibility = View.VISIBLE
            val avatarSize = ViewUtils2.dpToPx(binding.root.context, 24F)
            TeamAvatarUtils.loadAvatar(this, data.team, avatarSize)
        }
    }

    private fun bindName(binding: FeedTeamItemBinding, data: TeamItemPayload) {
        binding.teamName.text = data.team.name
    }
}
