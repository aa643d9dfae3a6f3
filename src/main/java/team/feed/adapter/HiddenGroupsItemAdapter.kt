/*
 * Binds a list row that shows how many groups are hidden, with a start text padding that depends
 * on the payload's flag. Rows are identified by timestamp and compared on flag and count. Each
 * difference becomes a bit in the change payload: 1 for padding, 2 for count. bindViewHolder reads
 * those bits back and rebinds only the matching parts, or everything when no bits arrive. A click
 * reports the row's timestamp to HiddenGroupsCallback.
 */
package team.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.team.R
import com.ss.android.lark.team.common.BindingViewHolder
import com.ss.android.lark.team.util.DiffPayloadUtil
import com.ss.android.lark.utils.UIHelper
import com.ss.android.lark.widget.listener.OnSingleClickListener
import event.payload.ListPayload
import team.binding.FeedHiddenItemBinding
import ui.adapter2.ItemBinder
import ui.util.ViewUtils2

/**
 * HiddenGroups ItemBinder
 */
class HiddenGroupsItemAdapter(
    private val callback: HiddenGroupsCallback,
    private val idGenerator: SequentialIdCache
) : ItemBinder<ListPayload, BindingViewHolder<FeedHiddenItemBinding>> {

    /**
     * Identity is the timestamp alone, the same key getItemId passes to idGenerator, so a row
     * keeps its id while its count or flag changes.
     */
    override fun areItemsSame(oldItem: ListPayload, newItem: ListPayload): Boolean {
        return oldItem.timestamp == newItem.timestamp
    }

    override fun areContentsSame(oldItem: ListPayload, newItem: ListPayload): Boolean {
        return oldItem.flag == newItem.flag
                && oldItem.count == newItem.count
    }

    /**
     * Builds a bit mask of what changed; for example, if flag and count both changed, the mask is
     * 1 or 2 = 3, and bindViewHolder then reruns both bindPadding and bindCountText.
     */
    override fun getChangePayload(oldItem: ListPayload, newItem: ListPayload): Any? {
        var flag = 0
        if (oldItem.flag != newItem.flag) {
            flag = flag or 1 // 内边距
        }
        if (oldItem.count != newItem.count) {
            flag = flag or 2 // 数量
        }
        return flag
    }

    override fun getItemId(item: ListPayload): Long {
        return idGenerator.getTeamId(item.timestamp)
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<FeedHiddenItemBinding> {
        val binding = FeedHiddenItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BindingViewHolder(binding)
    }

    override fun bindViewHolder(
        holder: BindingViewHolder<FeedHiddenItemBinding>,
        item: ListPayload,
        position: Int,
        payloads: List<Any>
    ) {
        val binding = holder.binding
        // A mask of 0 means no change bits reached this bind, so every part is drawn; the click
        // listener is replaced on every bind so it captures the current item's timestamp when the
        // holder is recycled.
        val flag = DiffPayloadUtil.flagsOf(payloads)
        // -------- 绑定点击事件 --------
        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                callback.onHiddenGroupsClick(item.timestamp)
            }
        })
        // -------- 绑定 item 内容 --------
        if (flag == 0) {
            // 全量刷新
            bindPadding(binding, item)
            bindCountText(binding, item)
            return
        }
        // 局部刷新
        if (DiffPayloadUtil.hasFlag(flag, 1)) bindPadding(binding, item)
        if (DiffPayloadUtil.hasFlag(flag, 2)) bindCountText(binding, item)
    }

    /**
     * 绑定 item 内边距
     */
    private fun bindPadding(binding: FeedHiddenItemBinding, item: ListPayload) {
        val context: Context = binding.root.context
        // When true, the start padding is 16 dp, otherwise 36 dp; only the left padding is
        // replaced, and top, right and bottom are kept as they were.
        val padding: Int = if (item.flag){
            ViewUtils2.dpToPx(context, 16.0f)
        } else {
            ViewUtils2.dpToPx(context, 36.0f)
        }
        binding.text.setPadding(
            padding,
            binding.text.paddingTop,
            binding.text.paddingRight,
            binding.text.paddingBottom
        )
    }

    /**
     * 绑定 item 显示的隐藏群组数量
     */
    private fun bindCountText(binding: FeedHiddenItemBinding, item: ListPayload) {
        // Fills the number placeholder of the string resource with the hidden group count.
        binding.text.text = UIHelper.mustacheFormat(R.string.Project_MV_NumberHiddenGroups, "number", item.count.toString())
    }

    companion object
}
