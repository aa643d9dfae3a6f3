/*
 * Binds a swipeable chat row for a team: avatar, name, name colour, badge, @ icon, and a show or
 * hide action revealed by swiping. Rows are identified by team id plus chat id. Each compared
 * field maps to a bit in the change payload, and bindViewHolder turns those bits back into calls
 * to the matching bind methods, or to all of them when no bits arrive. Taps report through
 * ChatItemActionCallback. The adapter keeps a weak reference to the one row whose menu is open, so
 * opening another row's menu closes it and closeSwipeMenu can close it from outside.
 */
package team.feed.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.report7.ModuleLogger
import com.ss.android.lark.image.ImageModuleProvider
import com.ss.android.lark.image.entity.LoadParams
import com.ss.android.lark.log.Log
import com.ss.android.lark.team.R
import com.ss.android.lark.team.TeamModule
import com.ss.android.lark.team.common.BindingViewHolder
import com.ss.android.lark.team.feed.FeedAtIconBinder
import com.ss.android.lark.team.util.DiffPayloadUtil
import com.ss.android.lark.team.widget.SwipeMenuLayout
import com.ss.android.lark.widget.listener.OnSingleClickListener
import event.payload.TargetPayload
import java.lang.ref.WeakReference
import team.binding.FeedChatItemBinding
import ui.adapter2.ItemBinder
import ui.util.ViewUtils2

/**
 * TeamChat ItemBinder
 *
 * 使用 FeedChatItemBinding，绑定 View 内部逻辑抽到独立方法。
 */
class TeamChatItemAdapter(
    private val actionCallback: ChatItemActionCallback,
    private val idGenerator: SequentialIdCache
) : ItemBinder<TargetPayload, BindingViewHolder<FeedChatItemBinding>> {

    // 保存当前展开菜单的 SwipeMenuLayout（弱引用）
    private var swipeLayoutRef: WeakReference<SwipeMenuLayout>? = null

    /**
     * Identity needs both teamId and chatId to match, the same pair getItemId passes to
     * idGenerator.
     */
    override fun areItemsSame(oldItem: TargetPayload, newItem: TargetPayload): Boolean {
        return oldItem.target.teamId == newItem.target.teamId
                && oldItem.target.chatId == newItem.target.chatId
    }

    /**
     * Compares the same fields that getChangePayload inspects, so whenever this returns false at
     * least one change bit is set.
     */
    override fun areContentsSame(oldItem: TargetPayload, newItem: TargetPayload): Boolean {
        return oldItem.flag == newItem.flag
                && oldItem.target.avatarKey == newItem.target.avatarKey
                && oldItem.target.name == newItem.target.name
                && oldItem.target.item.isHidden == newItem.target.item.isHidden
                && oldItem.target.isMember == newItem.target.isMember
                && oldItem.target.isRemind == newItem.target.isRemind
                && oldItem.target.isDone == newItem.target.isDone
                && oldItem.target.badgeCount == newItem.target.badgeCount
                && hasSameAtInfo(oldItem, newItem)
    }

    /**
     * Example: a new name and a changed isRemind give 4 or 0x20 = 0x24 (36), so bindViewHolder
     * reruns only bindTitle and bindBadge; isRemind, isDone and badgeCount share bit 0x20 because
     * bindBadge draws all three together.
     */
    override fun getChangePayload(oldItem: TargetPayload, newItem: TargetPayload): Any? {
        var flag = 0
        if (oldItem.flag != newItem.flag) {
            flag = flag or 1 // 边距
        }
        if (oldItem.target.avatarKey != newItem.target.avatarKey) {
            flag = flag or 2 // 头像
        }
        if (oldItem.target.name != newItem.target.name) {
            flag = flag or 4 // 名字
        }
        if (oldItem.target.item.isHidden != newItem.target.item.isHidden) {
            flag = flag or 8 // 隐藏／显示
        }
        if (oldItem.target.isMember != newItem.target.isMember) {
            flag = flag or 0x10 // 名字颜色
        }
        if (oldItem.target.isRemind != newItem.target.isRemind
            || oldItem.target.isDone != newItem.target.isDone
            || oldItem.target.badgeCount != newItem.target.badgeCount
        ) {
            flag = flag or 0x20 // badge
        }
        if (!hasSameAtInfo(oldItem, newItem)) {
            flag = flag or 0x40 // AtInfo
        }
        return flag
    }

    override fun getItemId(item: TargetPayload): Long {
        return idGenerator.getTeamChatId(item.target.teamId, item.target.chatId)
    }

    /**
     * 判断新老数据 AtInfo 是否一致
     */
    private fun hasSameAtInfo(oldItem: TargetPayload, newItem: TargetPayload): Boolean {
        // Two null AtInfo values count as equal, one null and one non-null as different, and two
        // non-null values as equal when type and key match; other AtInfo fields are ignored.
        val oldAt = oldItem.target.atInfo
        val newAt = newItem.target.atInfo
        return if (oldAt != null && newAt != null) {
            oldAt.type == newAt.type && oldAt.key == newAt.key
        } else {
            oldAt == null && newAt == null
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<FeedChatItemBinding> {
        val binding = FeedChatItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BindingViewHolder(binding)
    }

    override fun bindViewHolder(
        holder: BindingViewHolder<FeedChatItemBinding>,
        item: TargetPayload,
        position: Int,
        payloads: List<Any>
    ) {
        val binding = holder.binding
        // Click listeners are replaced on every bind so they capture the current item's ids when
        // the holder is recycled.
        val flag = DiffPayloadUtil.flagsOf(payloads)
        // -------- 绑定点击事件 --------
        binding.chatInfoContainer.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                actionCallback.onChatClick(item.target.teamId, item.target.chatId)
            }
        })
        binding.showChatContainer.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The swipe menu is closed before the callback runs, so the row does not stay
                // swiped open after the action.
                binding.root.closeMenu()
                actionCallback.onMenuAction(item.target.teamId, item.target.chatId, isPrimary = true)
            }
        })
        binding.hideChatContainer.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                binding.root.closeMenu()
                actionCallback.onMenuAction(item.target.teamId, item.target.chatId, isPrimary = false)
            }
        })
        // -------- 设置滑动菜单监听 --------
        binding.root.setMenuListener(object : SwipeMenuLayout.MenuListener {
            override fun onStateChanged(state: Int) {}
            override fun onMenuOpened(menuView: View) {
                // Only one row's menu is tracked at a time: a different row that is still
                // referenced is closed first, then this row becomes the tracked one.
                val openedRef = swipeLayoutRef
                val opened = openedRef?.get()
                if (opened !== binding.root) {
                    opened?.closeAllMenus(true)
                }
                swipeLayoutRef = WeakReference(binding.root)
            }
            override fun onMenuClosed(menuView: View) {
                // Clears the reference only if this row is the tracked one, so a late close from
                // an older row does not drop the newer open menu.
                if (swipeLayoutRef?.get() === binding.root) {
                    swipeLayoutRef = null
                }
            }
        })
        // -------- 绑定 item 内容 --------
        if (flag == 0) {
            // No change bits reached this bind, so every part of the row is drawn.
            bindMargin(binding, item)
            bindAvatar(binding, item)
            bindTitle(binding, item)
            bindTitleColor(binding, item)
            bindBadge(binding, item)
            bindAtInfo(binding, item)
            bindVisibility(binding, item)
            return
        }
        if (DiffPayloadUtil.hasFlag(flag, 1)) bindMargin(binding, item)
        if (DiffPayloadUtil.hasFlag(flag, 2)) bindAvatar(binding, item)
        // Bit 8 (isHidden) also reruns bindTitle, because hidden rows use an italic name with a
        // trailing space; bindVisibility at the end then swaps the show and hide buttons.
        if (DiffPayloadUtil.hasFlag(flag, 4)||DiffPayloadUtil.hasFlag(flag, 8)) bindTitle(binding, item)
        if (DiffPayloadUtil.hasFlag(flag, 16)) bindTitleColor(binding, item)
        if (DiffPayloadUtil.hasFlag(flag, 32)) bindBadge(binding, item)
        if (DiffPayloadUtil.hasFlag(flag, 64)) bindAtInfo(binding, item)
        if (DiffPayloadUtil.hasFlag(flag, 8)) bindVisibility(binding, item)
    }

    /**
     * 绑定 item 边距
     */
    private fun bindMargin(binding: FeedChatItemBinding, item: TargetPayload) {
        val avatarLayoutParams = binding.chatAvatar.layoutParams as ViewGroup.MarginLayoutParams
        // When true, the avatar gets a 16 dp start margin, otherwise 36 dp; the params are
        // assigned back so the view applies the new margin.
        avatarLayoutParams.marginStart = if (item.flag){
            ViewUtils2.dpToPx(binding.root.context, 16.0f)
        } else{
            ViewUtils2.dpToPx(binding.root.context, 36.0f)
        }
        binding.chatAvatar.layoutParams = avatarLayoutParams
    }

    /**
     * 绑定 item 头像
     */
    private fun bindAvatar(binding: FeedChatItemBinding, item: TargetPayload) {
        val avatarKey = item.target.avatarKey
        // A null or empty key hides the avatar instead of loading it; otherwise the avatar is made
        // visible again, since a recycled row may have been hidden.
        if (avatarKey.isNullOrEmpty()) {
            ModuleLogger.d("modules/biz/im/team/", "TeamChatItemAdapter", "145")
            Log.w("TeamChatItemAdapter", "chat avatar key is empty!")
            binding.chatAvatar.visibility = View.GONE
        } else {
            binding.chatAvatar.visibility = View.VISIBLE
            val context = binding.root.context
            val params: LoadParams = LoadParams()
            ImageModuleProvider.createModule()
                .loadImage(context, binding.chatAvatar, avatarKey, item.target.chatId, params)
        }
    }

    /**
     * 绑定 item 名字
     */
    private fun bindTitle(binding: FeedChatItemBinding, item: TargetPayload) {
        if (item.target.item.isHidden) { // 隐藏的 item 字体状态
            // Hidden rows get the name plus a no-break space, in italic built on the current
            // typeface; visible rows reset to the default typeface with normal style.
            val spacedName = item.target.name + "\u00A0" // 名字后追加一个不换行空格
            binding.chatName.text = spacedName
            binding.chatName.setTypeface(binding.chatName.typeface, Typeface.ITALIC)
        } else {
            binding.chatName.text = item.target.name
            binding.chatName.setTypeface(null, Typeface.NORMAL)
        }
    }
    /**
     * 绑定 item 名字颜色
     */
    private fun bindTitleColor(binding: FeedChatItemBinding, item: TargetPayload) {
        // Members get the title colour, and non-members get the placeholder colour.
        if (item.target.isMember) {
            binding.chatName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_title))
        } else {
            binding.chatName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_placeholder))
        }
    }
    /**
     * 绑定 item badge
     */
    private fun bindBadge(binding: FeedChatItemBinding, item: TargetPayload) {
        // Requires feedService.get() to be non-null at bind time, or the !! throws.
        TeamModule.getInstance().feedService.get()!!.bindBadgeView(binding.chatBadge, false, item.target.isRemind, item.target.isDone, item.target.badgeCount)
    }

    /**
     * 绑定 item @ 信息图标
     */
    private fun bindAtInfo(binding: FeedChatItemBinding, item: TargetPayload) {
        val at = item.target.atInfo
        FeedAtIconBinder.bindAtIcon(binding.atAvatar, at)
    }

    /**
     * 绑定 item 隐藏／显示
     */
    private fun bindVisibility(binding: FeedChatItemBinding, item: TargetPayload) {
        // Hidden rows show only the show action and visible rows only the hide action, matching
        // the isPrimary value each button sends.
        if (item.target.item.isHidden) {
            binding.showChatContainer.visibility = View.VISIBLE
            binding.hideChatContainer.visibility = View.GONE
        } else {
            binding.showChatContainer.visibility = View.GONE
            binding.hideChatContainer.visibility = View.VISIBLE
        }
    }

    /**
     * 关闭当前展开的侧滑菜单
     */
    fun closeSwipeMenu() {
        // Does nothing when no menu is tracked or the tracked row has already been collected.
        swipeLayoutRef?.get()?.closeAllMenus(true)
    }

    companion object
}
