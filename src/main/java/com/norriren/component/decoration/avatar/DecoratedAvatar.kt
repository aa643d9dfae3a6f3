/*
 * Stacks a rounded avatar image and a small decoration image in one frame. The avatar fills the
 * frame, while the decoration sits at the end-bottom corner as a 14 dp square and starts hidden.
 * loadEncryptedImage records the key, shows the decoration and asks the image loader for an image
 * sized to the decoration's layout width. clearDecoration undoes all three: it drops the key,
 * empties the image and hides the view.
 */
package com.norriren.component.decoration.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.norriren.component.ui.imageview.LKUIRoundedImageView2
import com.ss.android.lark.image.ImageLoader
import com.ss.android.lark.image.entity.AvatarImage

/**
 * An avatar with a decoration (a medal) over its lower right corner: the avatar view fills the frame,
 * the decoration shows only once an image key is loaded into it.
 */
class DecoratedAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val avatarView = LKUIRoundedImageView2(context)
    private val decorationView = ImageView(context)

    /** The key of the decoration shown, or null when there is none. */
    var decorationKey: String? = null
        private set

    init {
        addView(avatarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Converts 14 dp to pixels, used for both width and height; at density 2.0 that is 28 px.
        val size = (resources.displayMetrics.density * 14).toInt()
        addView(decorationView, LayoutParams(size, size, Gravity.END or Gravity.BOTTOM))
        decorationView.visibility = GONE
    }

    fun getAvatarView(): ImageView = avatarView

    fun clearDecoration() {
        decorationKey = null
        decorationView.setImageDrawable(null)
        decorationView.visibility = GONE
    }

    /** Shows the decoration whose image is known by [key] (kept encrypted by the image service). */
    fun loadEncryptedImage(key: String) {
        decorationKey = key
        decorationView.visibility = VISIBLE
        // This is the pixel width set in init, so the requested image matches the view's size.
        val size = decorationView.layoutParams.width
        ImageLoader.with(context).load(AvatarImage.Builder.obtain(key, key, size, size).build()).into(decorationView)
    }
}
