package sectionlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valreria.chat.search.api.model.SectionItemData
import com.valreria.chat.search.api.model.SectionViewType
import recycler2.LoadMoreListAdapter
import sectionbinding.EmptyBinding
import sectionbinding.ItemBinding
import sectionbinding.LastBinding
import sectionbinding.TimeBinding

/**
 * Maps each SectionViewType to its holder; unknown types fall back to the empty holder.
 */
class SectionAdapter2(
    config: LoadMoreListAdapter.PreloadConfig2,
    private val clickListener: SectionClickListener
) : LoadMoreListAdapter<SectionItemData, RecyclerView.ViewHolder>(
    config = config,
    diffCallback = SectionDiffCallback()
) {
    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        itemData: SectionItemData,
        position: Int
    ) {
        if (holder is SectionBinder) {
            holder.bind(itemData, clickListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A missing item or null view type becomes EMPTY, so onCreateViewHolder always gets a type
        // it can handle.
        val data = getItemAt(position) ?: return SectionViewType.EMPTY.type
        return data.viewType?.type ?: SectionViewType.EMPTY.type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val type = SectionViewType.fromType(viewType)

        // Normal and external rows share ItemBinding; new types need a branch here, or they render
        // as empty.
        return if (type == TimeViewHolder.getViewType()) {
            TimeViewHolder(
                TimeBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        } else if (type == NormalViewHolder.getViewType()) {
            NormalViewHolder(
                ItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        } else if (type == LastViewHolder.getViewType()) {
            LastViewHolder(
                LastBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        } else if (type == ExternalViewHolder.getViewType()) {
            ExternalViewHolder(
                ItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        } else {
            EmptyViewHolder(
                EmptyBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }
}
