/*
 * Holds a link anchor's display state: selected and enabled flags, shown text, and a LinkStyle
 * defaulting to a filled link-copy icon and normal link color.
 */
package richtext4

import androidx.annotation.DrawableRes
import com.ss.android.lark.keyboard_base.R
import com.ss.android.lark.utils.UIHelper

open class LinkText(content: String) : AnchorNode(content) {

    var selected: Boolean = false // 选中效果
    var enabled: Boolean = true // disable效果
    var text: String = ""
    var style = LinkStyle()

    class LinkStyle {
        @DrawableRes
        var iconRes: Int = R.drawable.ud_icon_link_copy_filled
        var label: String = ""
        var title: String? = null
        var summary: String? = null
        var checked: Boolean = false
        var textColor = UIHelper.getColor(R.color.text_link_normal)
    }
}
