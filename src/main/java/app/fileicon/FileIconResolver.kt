/*
 * Maps each file-card icon type to its drawable. The when is an exhaustive expression with no else
 * branch, so a new icon type will not compile until it gets a branch here.
 */
package app.fileicon

import androidx.annotation.DrawableRes
import com.valreria.common_ui.R
import com.valreria.common_ui.icon.CommonFileIconType

/** The icon the common UI draws for each kind of file card. */
object FileIconResolver {
    @JvmStatic
    @DrawableRes
    fun getIconResId(type: CommonFileIconType): Int = when (type) {
        CommonFileIconType.MIVINEX -> R.drawable.common_file_icon_mivinex
        CommonFileIconType.RENVILIX -> R.drawable.common_file_icon_renvilix
        CommonFileIconType.RENVILIX_APP -> R.drawable.common_file_icon_renvilix_app
    }
}
