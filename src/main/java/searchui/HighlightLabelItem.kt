/*
 * Describes a label whose title can show highlighted keys in highLightColor; constructor values
 * are fixed, while tags, expansion, text size and enabled stay changeable.
 */
package searchui

import com.ss.android.lark.search.dto.R
import com.ss.android.lark.search.dto.info.TagContent

class HighlightLabelItem(val title: CharSequence? = null,
                         val isSelectable: Boolean = true,
                         val highLightKeys: List<String>? = null,
                         val highLightColor: Int = R.color.primary_fill_default) {

    var tags: List<TagContent>? = null
    var expanded: Boolean = false
    var textSize: Float? = null
    var enabled: Boolean = true

}
