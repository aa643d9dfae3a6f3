/*
 * Shows a list of photos in a RecyclerView, with each item's view type and binder supplied by the
 * plugin provider. The provider's span for a position doubles as the view type: onCreateViewHolder
 * caches the provider's binder under that type, and onBindViewHolder looks it up again to fill the
 * holder. setPhotos replaces the list either wholesale or through a DiffUtil pass, and item clicks
 * go to the single listener.
 */
package photopicker.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.photo.plugin.PhotoPluginProvider
import com.ss.android.lark.widget.photopickerimpl.bean.Photo

class PhotoListAdapter<DATA : Photo>(private val pluginProvider: PhotoPluginProvider<DATA, PhotoItemBinder<DATA, *>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnPhotoClickListener<DATA>? = null
    private val mPhotos: ArrayList<DATA> = ArrayList()
    /**
     * Binders by view type, filled only in onCreateViewHolder; onBindViewHolder throws for a type
     * with no entry.
     */
    private val binders: HashMap<Int, PhotoItemBinder<DATA, *>> = HashMap()

    interface OnPhotoClickListener<in DATA : Photo> {
        fun onPhotoClick(view: View, photo: DATA, position: Int)
    }


    fun setListener(listener: OnPhotoClickListener<DATA>) {
        this.listener = listener
    }

    /**
     * Returns the live backing list, not a copy.
     */
    fun getPhotos():ArrayList<DATA>{
        return this.mPhotos
    }

    override fun getItemCount(): Int {
        return mPhotos.size
    }

    override fun getItemViewType(position: Int): Int {
        return pluginProvider.getItemSpan(position, mPhotos[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binder = binders[getItemViewType(position)]
        if (binder == null) throw IllegalArgumentException("type" + getItemViewType(position) + " is null");
        val photo: DATA = mPhotos[position]
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The position is read from the holder at click time, so it follows items that
                // move without a rebind; a holder with no adapter position keeps its bind position.
                listener?.onPhotoClick(v!!, photo, holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: position)
            }
        })
        binder.bind(holder, photo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder = pluginProvider.getPlugin(viewType)
        binders.put(viewType, binder);
        return binder.onCreateView(parent)
    }

    /**
     * Linear scan that returns the first index whose id matches, or null; for example, ids [7, 3,
     * 3] with photoId 3 give 1.
     */
    fun findPositionById(photoId: Int): Int? {
        var position: Int? = null
        for (i in 0 until mPhotos.size) {
            if (mPhotos[i].getPhotoId() == photoId) {
                position = i
                break
            }
        }
        return position
    }

    /**
     * Calls onRecycle on each cached binder but leaves the map in place.
     */
    fun releaseBinders() {
        for (binder in this.binders) {
            binder.value.onRecycle()
        }
    }

    /**
     * When completeUpdate is true, diffing is skipped and every item is redrawn.
     */
    fun setPhotos(list: List<DATA>, completeUpdate: Boolean) {
        if (completeUpdate) {
            this.mPhotos.clear()
            this.mPhotos.addAll(list)
            this.notifyDataSetChanged()
        } else {
            // The diff is computed and dispatched while mPhotos still holds the old items, and
            // only then is it replaced by the new list.
            val result = DiffUtil.calculateDiff(PhotoDiffCallback(this.mPhotos, list))
            result.dispatchUpdatesTo(this)
            this.mPhotos.clear()
            this.mPhotos.addAll(list)
        }
    }

    private inner class PhotoDiffCallback(
        private val oldPhotos: List<DATA>,
        private val newPhotos: List<DATA>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldPhotos.size
        }

        override fun getNewListSize(): Int {
            return newPhotos.size
        }

        /**
         * Item identity comes from isSameInstance and content equality from isSameId on Photo.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldPhoto = oldPhotos[oldItemPosition]
            val newPhoto = newPhotos[newItemPosition]
            return oldPhoto.isSameInstance(newPhoto)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldPhoto = oldPhotos[oldItemPosition]
            val newPhoto = newPhotos[newItemPosition]
            return oldPhoto.isSameId(newPhoto)
        }
    }
}
