package ui.adapter3

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<UD : BaseListAdapter.Item2, VH : RecyclerView.ViewHolder>(
) : ListAdapter<UD, VH>(DiffCallback<UD>()) {

    /**
     * List item base whose id decides identity and whose contentHash decides whether contents
     * changed.
     */
    abstract class Item2
    /**
     * Constructor for `Item2`
     * @param itemId
     * @param contentHash If the UD data is same, set the same contentHash
     */(private val itemId: Long, private val contentHash: Long) {

        /**
         * If the UD data is same, set the same contentHash
         * @return long
         */
        open fun getContentHash(): Long {
            return contentHash
        }

        /**
         * @return long
         */
        open fun getItemId(): Long {
            return itemId
        }

        // Returning null means no partial payload, so a changed item is rebound in full.
        open fun diffPayload (other: Item2): Any? {
            return null
        }
    }

    class DiffCallback<UD: Item2> : DiffUtil.ItemCallback<UD>() {

        override fun getChangePayload(oldItem: UD, newItem: UD): Any? {
            return oldItem.diffPayload(newItem)
        }

        override fun areItemsTheSame(oldItem: UD, newItem: UD): Boolean {
            return oldItem.getItemId() == newItem.getItemId()
        }

        override fun areContentsTheSame(oldItem: UD, newItem: UD): Boolean {
            // Equal hashes mean no rebind, so items with different data must get different content
            // hashes.
            return oldItem.getContentHash() == newItem.getContentHash()
        }
    }
}
