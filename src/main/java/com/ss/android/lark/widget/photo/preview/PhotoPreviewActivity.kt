/*
 * Opens the preview whose builder its intent names and pages through the photos with ViewPager2.
 * The builder's current index and the n / count label follow the page shown. The activity finishes
 * at once when the id is unknown or there are no photos.
 */
package com.ss.android.lark.widget.photo.preview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ss.android.lark.image.ImageLoader
import com.ss.android.lark.widget.photopicker.entity.PhotoItem
import photopicker.databinding.PreviewBinding

/** Shows the photos of a [PhotoPreviewNew] a page each, with "n / count" and a back button. */
class PhotoPreviewActivity : AppCompatActivity() {
    var preview: PhotoPreviewNew.Builder? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is -1 when the extra is missing. take removes the builder, so each id opens one
        // activity.
        val preview = PhotoPreviewNew.take(intent.getIntExtra(PhotoPreviewNew.EXTRA_PREVIEW_ID, -1))
        // Returning on an empty list also keeps the coerceIn calls below valid, since coerceIn(0,
        // -1) would throw.
        if (preview == null || preview.photos.isEmpty()) {
            finish()
            return
        }
        this.preview = preview
        supportActionBar?.hide()
        val binding = PreviewBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.mediaPreviewTopBack.setOnClickListener { finish() }
        binding.mediaPreviewConfirm.visibility = View.GONE
        binding.mediaPreviewTopOriginalImageContainer.visibility = if (preview.showOriginal) View.VISIBLE else View.GONE
        val photos = preview.photos
        binding.mediaPreviewViewpager.adapter = PageAdapter(photos)
        binding.mediaPreviewViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Writes the page back to the builder, so its index follows swipes.
                preview.setCurrentIndex(position)
                binding.mediaPreviewIndicatorTips.text = "${position + 1} / ${photos.size}"
            }
        })
        // The label is set here because setCurrentItem to the page already shown fires no page
        // callback. Example: index 5 with 3 photos becomes 2 and shows as 3 / 3.
        binding.mediaPreviewIndicatorTips.text = "${preview.currentIndex.coerceIn(0, photos.size - 1) + 1} / ${photos.size}"
        binding.mediaPreviewViewpager.setCurrentItem(preview.currentIndex.coerceIn(0, photos.size - 1), false)
    }

    private class PageAdapter(private val photos: List<PhotoItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                // ViewPager2 requires its pages to fill it, so the image matches its parent both
                // ways.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val photo = photos[position]
            holder.itemView.contentDescription = photo.imageKey
            // The holder's view is always the ImageView made in onCreateViewHolder, so the cast
            // holds.
            ImageLoader.with(holder.itemView.context).load(photo.loadModel).into(holder.itemView as ImageView)
        }

        override fun getItemCount(): Int = photos.size
    }
}
