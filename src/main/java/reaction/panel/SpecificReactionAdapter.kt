/*
 * Adapter that shows one icon per reaction key and wires each item to the shared debounced click
 * binding. Its keys and drawables both come from ReactionUtil, so the list order and the icons
 * depend on that utility.
 */
package reaction.panel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.panel.EmojiItemParams
import com.ss.android.vc.R
import com.ss.android.vc.meeting.module.reaction.util.ReactionUtil
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater

class SpecificReactionAdapter(
    private val context: Context,
    emojiItemParams: EmojiItemParams?,
    private val listener: ReactionClickListener,
) : RecyclerView.Adapter<SpecificReactionAdapter.ReactionViewHolder>() {
    /**
     * The key list is read once at construction, so item count and positions stay fixed for the
     * life of the adapter.
     */
    private val reactions: List<String> = ReactionUtil.getSpecificReactionKeys()
    override fun getItemCount(): Int {
        return reactions.size
    }

    override fun onBindViewHolder(holder: ReactionViewHolder, position: Int) {
        val reaction = reactions[position]
        // The click listener is re-attached on every bind, which replaces the old one and starts a
        // fresh click count for the recycled view. Passing false means listeners always receive
        // selected as false from this adapter.
        bindReactionClick(holder.itemView, reaction, false, listener)
        val drawable: Int? =
            ReactionUtil.getSpecificReactionDrawables()[reaction]
        // Only keys that have an entry in the drawable map get an icon set here.
        if (drawable != null) {
            holder.iconView.setImageResource(drawable)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactionViewHolder {
        return ReactionViewHolder(
            VCLayoutInflater.obtain(parent.context).inflateType(
                R.layout.vc_specific_reaction_item,
                parent,
                false,
                VCLayoutInflater.LayoutType.ListItem
            )
        )
    }

    /**
     * Ids equal positions, so they are unique only while the list is not reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ReactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView

        init {
            iconView = view.findViewById(R.id.vc_spec_reaction_item_iv)
        }
    }

}
