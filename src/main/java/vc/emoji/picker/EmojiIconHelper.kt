/*
 * Chooses a hands-up emoji drawable from a skin tone name and sets it on an image view.
 */
package vc.emoji.picker

import android.widget.ImageView
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils

internal object EmojiIconHelper {
    fun bindIcon(iconView: ImageView?, skinName: String?) {
        if (iconView == null) return
        // Null or unrecognized names fall back to the default hands-up drawable. A null view
        // returns early, and a null drawable leaves the view's current image.
        val res = when (skinName) {
            "HandsUp" -> R.drawable.vc_emoji_hands_up
            "MediumHandsUp" -> R.drawable.vc_emoji_mid_hands_up
            "DarkHandsUp" -> R.drawable.vc_emoji_dark_hands_up
            "MediumLightHandsUp" -> R.drawable.vc_emoji_mid_light_hands_up
            "MediumDarkHandsUp" -> R.drawable.vc_emoji_mid_dark_hands_up
            "LightHandsUp" -> R.drawable.vc_emoji_light_hands_up
            else -> R.drawable.vc_emoji_hands_up
        }
        val skinTone = VcCommonUtils.getDrawable(res)
        if (skinTone != null) {
            iconView.setImageDrawable(skinTone)
        }
    }
}
