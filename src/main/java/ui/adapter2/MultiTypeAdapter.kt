/*
 * Shows items of several classes in one list, each drawn by the ItemBinder registered for its
 * class through Builder. Registration gives every class a view type, counted up from 0, and
 * TypeRegistry keeps two maps: class to view type, and view type to binder. Each adapter call
 * (diff checks, ids, view types, creation, binding) finds its binder by the item's exact runtime
 * class, so a subclass of a registered class is not matched. Both submitList overloads check every
 * item's class before ListAdapter diffs the list.
 */
package ui.adapter2

import android.view.ViewGroup
import androidx.collection.SimpleArrayMap
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

class MultiTypeAdapter  private constructor(private val registry: TypeRegistry):
    ListAdapter<Any, RecyclerView.ViewHolder>(
        object :DiffUtil.ItemCallback<Any>(){
            override fun areItemsTheSame(
                oldItem: Any,
                newItem: Any
            ): Boolean {
                return registry.areItemsSame(oldItem,newItem)
            }

            /**
             * DiffUtil only asks this after areItemsTheSame returned true, so both items already
             * share a class here.
             */
            override fun areContentsTheSame(
                oldItem: Any,
                newItem: Any
            ): Boolean {
                return registry.areContentsSame(oldItem,newItem)
            }

            override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                return registry.getChangePayload(oldItem,newItem)
            }
        }
    ) {
    override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemId(position: Int): Long {
        // The default ItemBinder returns -1, so binders that keep the default all report the same
        // id.
        return getItem(position).run(registry::getItemId)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).run(registry::getItemViewType)
    }

    // Passes an empty payload list, so each binder handles full and partial binds in one method.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder,position, emptyList())
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        getItem(position).let {
            registry.bindItem(holder,it,position,payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return registry.createViewHolder(parent,viewType)
    }

    // Throws IllegalStateException on the first item of an unregistered class, before any diffing;
    // a null or empty list passes the check.
    override fun submitList(list: MutableList<Any>?) {
        registry.checkRegistered(list)
        super.submitList(list)
    }

    override fun submitList(list: MutableList<Any>?, commitCallback: Runnable?) {
        registry.checkRegistered(list)
        super.submitList(list, commitCallback)
    }

    class Builder(){
        private val registry = TypeRegistry()

        fun <T: Any> register(
            clazz: KClass<T>,
            binder: ItemBinder<T,out RecyclerView.ViewHolder>
        ): Builder =apply{
            registry.register(clazz,binder)
        }

        fun build(): MultiTypeAdapter = MultiTypeAdapter(registry)
    }

    // All its state is filled by Builder before build; the adapter only reads it.
    private class TypeRegistry{
        private val adaptersByViewType = SparseArrayCompat<ItemBinder<Any,RecyclerView.ViewHolder>>()
        private val viewTypesByClass = SimpleArrayMap<KClass<*>,Int>()
        private var nextViewType = 0

        fun checkRegistered(list: List<Any>?){
            if(list.isNullOrEmpty()){
                return
            }
            list.forEach {
                val clazz = it::class
                if(!viewTypesByClass.containsKey(clazz)){
                    error("Unregistered data type:$clazz")
                }
            }
        }

        fun <T: Any> register(
            clazz: KClass<T>, binder: ItemBinder<T, out RecyclerView.ViewHolder>
        ){
            // For example, registering A then B gives A type 0 and B type 1; registering A again
            // gives type 2, and A then maps only to 2.
            val viewType = nextViewType++
            val cast = binder as ItemBinder<Any,RecyclerView.ViewHolder>
            adaptersByViewType.put(viewType,cast)
            viewTypesByClass.put(clazz, viewType)
        }

        fun createViewHolder(parent: ViewGroup, viewType: Int)
                : RecyclerView.ViewHolder = getAdapterForViewType(viewType).createViewHolder(parent)

        /**
         * Throws for an item whose class was never registered.
         */
        fun getItemViewType(item: Any): Int = viewTypesByClass[item::class]
            ?: throw IllegalArgumentException("Required value was null.")

        /**
         * viewType only comes from getItemViewType, so it always names a registered binder.
         */
        private fun getAdapterForViewType(viewType: Int): ItemBinder<Any, RecyclerView.ViewHolder> =
            adaptersByViewType[viewType] as ItemBinder<Any, RecyclerView.ViewHolder>

        fun bindItem(holder: RecyclerView.ViewHolder, item:Any, position: Int, payloads: List<Any>) =
            getAdapterForClass(item::class).bindViewHolder(holder,item,position,payloads)

        private fun getAdapterForClass(clazz: KClass<*>): ItemBinder<Any, RecyclerView.ViewHolder>{
            val viewType = viewTypesByClass[clazz] ?: throw IllegalArgumentException("invalid data class:$clazz")
            return getAdapterForViewType(viewType)
        }

        fun getItemId(item: Any):Long = getAdapterForClass(item::class).getItemId(item)

        fun areItemsSame(oldItem: Any,newItem: Any):Boolean{
            // Items of different classes are never the same item, and a binder never receives an
            // item of another class.
            if(oldItem::class != newItem::class) return false
            return getAdapterForClass(oldItem::class).areItemsSame(oldItem,newItem)
        }

        fun areContentsSame(oldItem: Any, newItem: Any):Boolean = getAdapterForClass(oldItem::class).areContentsSame(oldItem,newItem)

        fun getChangePayload(oldItem: Any, newItem: Any): Any?=getAdapterForClass(oldItem::class).getChangePayload(oldItem,newItem)
    }

    companion object{

    }

}
