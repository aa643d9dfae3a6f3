/*
 * Shows the album grid in a pager with a single page. That page is a four-column RecyclerView, and
 * every cell is bound through one shared GridAdapter. Media and selection come from the parent
 * fragment's gallery view model. A new media list refilters the items, and a change in selection
 * redraws every cell. The injected input calls filterMedia and setInjectInputFooterHeight, which
 * store the filter and padding and apply them to the current view if one exists.
 */
package com.valreria.photopicker.v2.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.photopicker.grid.GridItem
import com.ss.android.lark.image.ImageLoader
import com.valreria.photopicker.v2.impl.viewmodel.MediaGalleryLiveDataViewModel
import com.valreria.photopicker.v2.impl.viewmodel.MediaPickerViewModel
import photopicker.databinding.MediaSelectorBinding

/**
 * The album's media grid inside the gallery page: its title bar, and one page of the device's
 * media, where a tap selects or clears an item. The injected input can narrow the grid to media
 * whose path has a text, and raises the grid above its footer.
 */
class MediaSelectorFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so calls made outside that window only
     * store their values.
     */
    var binding: MediaSelectorBinding? = null
        private set
    /**
     * The last footer padding set, kept even while there is no view.
     */
    var footerHeight = 0
        private set
    /**
     * Empty shows every item; otherwise a case-insensitive match on each media path.
     */
    var filterText = ""
        private set

    /**
     * Looked up on every access from the parent fragment's scope, and it throws if this fragment
     * is not nested in one.
     */
    private val gallery: MediaGalleryLiveDataViewModel
        get() = ViewModelProvider(requireParentFragment())[MediaGalleryLiveDataViewModel::class.java]

    /**
     * Created with the fragment, so its items outlive view recreation and are replaced on the next
     * media emission.
     */
    private val adapter = GridAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MediaSelectorBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.titleClose.setOnClickListener {
            // Closing goes through the activity-scoped picker, which owns the bottom sheet.
            ViewModelProvider(requireActivity())[MediaPickerViewModel::class.java].closeBottomSheet()
        }
        // The outer adapter always has one page, and that page holds the whole grid.
        binding.mediaViewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val grid = RecyclerView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // Four columns, matching the cell size computed in GridAdapter.
                    layoutManager = GridLayoutManager(parent.context, 4)
                    adapter = this@MediaSelectorFragment.adapter
                }
                return object : RecyclerView.ViewHolder(grid) {}
            }

            // Nothing to bind, because the inner grid fills itself from the shared adapter.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

            override fun getItemCount(): Int = 1
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every new media list passes through submit, so the current filter is applied again.
        gallery.media.observe(viewLifecycleOwner) { adapter.submit(it) }
        // Any change in selection redraws all cells, so each cell's alpha reflects the new
        // selection.
        gallery.selectionManager.selectedItemsLiveData().observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Keeps the grid's last row above the injected input's footer of [height] pixels. */
    fun setInjectInputFooterHeight(height: Int) {
        footerHeight = height
        // Bottom padding on the pager keeps the last row clear of the footer; with no view, only
        // the height is stored.
        binding?.mediaViewPager?.setPadding(0, 0, 0, height)
    }

    /** Shows only the media whose path has [text] (all for an empty one), above an input panel of [panelHeight]. */
    fun filterMedia(text: String, panelHeight: Int) {
        // filterText is set before submit, so the refilter below uses the new text.
        filterText = text
        setInjectInputFooterHeight(panelHeight)
        // If media has not loaded yet, the filter is applied when the first media list arrives.
        gallery.media.value?.let { adapter.submit(it) }
    }

    private inner class GridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<GridItem> = emptyList()

        fun submit(all: List<GridItem>) {
            // Substring match with case ignored: the filter dcim matches
            // /storage/emulated/0/DCIM/a.jpg.
            items = if (filterText.isEmpty()) all else all.filter { it.media.path.contains(filterText, ignoreCase = true) }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Square cells a quarter of the screen width, so a 1080-pixel-wide screen gives
            // 270-pixel cells.
            val size = parent.resources.displayMetrics.widthPixels / 4
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val image = holder.itemView as ImageView
            // Selected items are drawn at half opacity; alpha is set on every bind because view
            // holders are reused.
            image.alpha = if (gallery.selectionManager.isSelected(item.index)) 0.5f else 1f
            // A tap toggles the item, and the selection observer then redraws the grid.
            image.setOnClickListener { gallery.selectionManager.toggle(item) }
            // The image is loaded by the item's index, cropped to fill its square cell.
            ImageLoader.with(image.context).load(item.index).centerCrop().into(image)
        }

        override fun getItemCount(): Int = items.size
    }
}
