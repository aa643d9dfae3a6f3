/*
 * Provides skin tone option items to a popup options menu, drawing each as a fixed-size ImageView
 * with the matching hands-up icon.
 */
package vc.emoji.picker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ss.android.lark.newemoji.emojioptions.OptionsSelectPopupMenu
import com.ss.android.vc.common.utils.VcCommonUtils

internal class EmojiOptionAdapter(options: MutableList<String>, private val context: Context) : OptionsSelectPopupMenu.ItemProvider<String> {
    /**
     * This is the same list object passed in, so later changes to options show through.
     */
    override val items: Collection<String> = options

    override fun getView(item: String): View {
        val imageView = ImageView(context)
        // The same size is used for width and height, so each icon view is square.
        val size = VcCommonUtils.dpToPxInt(32).toInt()
        imageView.layoutParams = ViewGroup.LayoutParams(size, size)
        EmojiIconHelper.bindIcon(imageView, item)
        return imageView
    }
}
