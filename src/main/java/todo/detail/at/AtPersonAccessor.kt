/*
 * Builds and binds person rows with a title, an optional alias line and an avatar. Each row is
 * inflated from the data layout and forced to full width and 64 dp height. The shown name and
 * click handling come from the AtCallback, not from the item. Binding sets every view state it
 * touches, so recycled holders don't keep old values. A row's id is its position.
 */
package todo.detail.at

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norriren.component.ui.avatar.v2.LarkAvatarView
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.common.helper.TagViewHelper
import com.ss.android.lark.utils.UIHelper
import avatar.AvatarOptions
import view.ApiProxy

class AtPersonAccessor(val listener: AtAdapter.AtCallback) : ItemAccessor<AtPersonItem, AtPersonAccessor.AtPersonViewHolder> {

    override fun bindViewHolder(holder: AtPersonViewHolder, item: AtPersonItem, position: Int) {
        // Recycled holders may arrive hidden, so visibility is restored first.
        holder.itemView.visibility = View.VISIBLE
        // The callback picks the shown name, so the item's own name field isn't read here.
        holder.titleView.text = listener.getItemName(item)
        TagViewHelper.instance.bindTagData(holder.titleView, item.tagData)
        // An alias that is empty or null hides the description line, leaving only the title.
        if (TextUtils.isEmpty(item.alias)) {
            holder.descView.visibility = View.GONE
        } else {
            holder.descView.text = item.alias
            holder.descView.visibility = View.VISIBLE
        }
        // The person's id serves as both the avatar id and the entity id.
        val avatarOptions = AvatarOptions.AvatarBuilder().setId(item.id).setEntityId(item.id).setTooltip(item.tooltip).build()
        holder.avatarView.bindAvatar(avatarOptions)
        // A new listener is set on every bind, so a click reports the item bound last, not one
        // from before recycling.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener.onItemClick(item)
            }
        })
    }

    override fun createViewHolder(parent: ViewGroup): AtPersonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val root = ApiProxy.inflateView(inflater, R.layout.todo_detail_at_data_item, parent, false)
        // These params replace whatever the inflated root had: match-parent width and a fixed 64
        // dp height.
        val params = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                UIHelper.dp2px(64f)
        )
        root.layoutParams = params
        return AtPersonViewHolder(root)
    }

    /**
     * The id depends on the row's position rather than the person's id.
     */
    override fun getItemId(item: AtPersonItem): Long = item.position.toLong()

    class AtPersonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = itemView.findViewById(R.id.title)
        val descView: TextView = itemView.findViewById(R.id.desc)
        val avatarView: LarkAvatarView = itemView.findViewById(R.id.avatar)
    }
}
