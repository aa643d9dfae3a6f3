/*
 * Backs a RecyclerView list of mention entries that mixes label rows and person rows. Each view
 * type has its own ItemAccessor, stored in a registry under the type number: 0 for labels and 1
 * for persons. Each item reports its own type. Creating, binding and id lookup all fetch the
 * accessor for that type. Four preset labels sit in a map keyed by position key. bindItem binds
 * the preset for an item's key with the label accessor. Both tables are filled in init, before
 * RecyclerView can ask for a holder.
 */
package todo.detail.at

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.base.adapter.LarkRecyclerViewBaseAdapter
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.detail.at.view.adapter.AtBean
import com.ss.android.lark.todo.impl.utils.ResourceUtils
import recycler.adapter.AdapterBase

class AtAdapter(private val listener: AtCallback) : LarkRecyclerViewBaseAdapter<RecyclerView.ViewHolder, AtBean>(), AdapterBase<RecyclerView.ViewHolder> {

    /**
     * View type number to accessor; holder creation, binding and id lookup all go through it.
     */
    private val mAccessors = AccessorRegistry()
    /**
     * Preset labels keyed by position key 0 to 3, read only by bindItem.
     */
    private val mItemMap = HashMap<Int?, AtLabelItem>()

    /**
     * Accessors must be registered before any holder call, because an unregistered type makes
     * getAccessor throw.
     */
    init {
        registerAccessors()
        registerDefaultItems()

    }

    private fun registerAccessors() {
        mAccessors.registerAccessor(0, AtLabelAccessor(listener))
        mAccessors.registerAccessor(1, AtPersonAccessor(listener))
    }

    private fun registerDefaultItems() {
        mItemMap[0] = AtLabelItem(ResourceUtils.getString(R.string.Todo_Task_ProbabilityAtPersonHint), 0)
        // Keys 1 and 2 get the same chat-members text; only their position keys differ.
        mItemMap[1] = AtLabelItem(ResourceUtils.getString(R.string.Todo_Task_ChatMembers), 1)
        mItemMap[2] = AtLabelItem(ResourceUtils.getString(R.string.Todo_Task_ChatMembers), 2)
        // Key 3 has empty text, and AtLabelAccessor hides any label whose position is 3.
        mItemMap[3] = AtLabelItem("", 3)
    }

    public override fun createDefaultViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Always builds a label holder, whatever item it will show.
        return mAccessors.getAccessor<AtBean, RecyclerView.ViewHolder>(0).createViewHolder(parent)
    }

    /**
     * A numeric text (a person's id) is the id; any other, such as a label's display text, takes
     * the id from the accessor registered for the item's view type.
     */
    override fun getItemId(position: Int): Long = getItem(position).text.toLongOrNull() ?: resolveItemId(position)

    /**
     * The type comes from the item itself: 0 for AtLabelItem and 1 for AtPersonItem, matching the
     * registry keys.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    // Binds the label registered for the item's position key, if there is one
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val pos = getItem(position).position
        // Type 0 is fetched with AtLabelItem as the data type; the generic cast is unchecked, so a
        // mismatch would show up only when binding.
        val accessor = mAccessors.getAccessor<AtLabelItem, RecyclerView.ViewHolder>(0)
        // A position key with no preset, such as 7, leaves the holder unbound.
        val item = mItemMap[pos] ?: return
        accessor.bindViewHolder(holder, item, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        val accessor = mAccessors.getAccessor<AtBean, RecyclerView.ViewHolder>(type)
        accessor.bindViewHolder(holder, getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val accessor = mAccessors.getAccessor<AtBean, RecyclerView.ViewHolder>(viewType)
        return accessor.createViewHolder(parent)
    }

    /**
     * Label rows all give -1 from AtLabelAccessor. Person rows give their position. For example, a
     * label with key 2 has non-numeric text, so getItemId falls through to here and returns -1.
     */
    override fun resolveItemId(position: Int): Long {
        val type = getItemViewType(position)
        val accessor = mAccessors.getAccessor<AtBean, RecyclerView.ViewHolder>(type)
        return accessor.getItemId(getItem(position))
    }

    class AccessorRegistry {

        private val mAccessors = SparseArray<ItemAccessor<out AtBean, out RecyclerView.ViewHolder>>()

        @Suppress("UNCHECKED_CAST")
        fun <D: AtBean, VH: RecyclerView.ViewHolder> getAccessor(viewType: Int): ItemAccessor<D, VH> {
            // SparseArray returns null for an absent key, and the safe cast turns that into the
            // IllegalArgumentException.
            return mAccessors[viewType] as? ItemAccessor<D, VH>
                    ?: throw IllegalArgumentException("No accessor found for $viewType")
        }

        fun <D: AtBean, VH: RecyclerView.ViewHolder> registerAccessor(viewType: Int, accessor: ItemAccessor<D, VH>) {
            // Registering a type again replaces its earlier accessor.
            mAccessors.put(viewType, accessor)
        }
    }

    /**
     * Supplies the shown name and the click handling for person rows. Both accessors receive it.
     */
    interface AtCallback {
        fun onItemClick(item: AtPersonItem)
        fun getItemName(item: AtPersonItem): String
    }
}
