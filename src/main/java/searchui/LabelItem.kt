/*
 * Mutable state for a label, truncated at the end by default; each constructor sets one field and
 * leaves the rest at their defaults.
 */
package searchui

import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.ss.android.lark.search.dto.R
import com.ss.android.lark.search.dto.info.TagContent

class LabelItem {
    var title :CharSequence? = null
    var visible = true
    var tags: List<TagContent>? = null
    var color = R.color.primary_fill_default
    var icon: Drawable? = null
    var expanded = false
    var textSize: Float? = null
    var ellipsize: TextUtils.TruncateAt? = TextUtils.TruncateAt.END

    /**
     * A label built from a title stays visible.
     */
    constructor(title:CharSequence?){
        this.title = title
    }
    /**
     * A label built from a visibility flag has no title.
     */
    constructor(isVisible:Boolean){
        this.visible = isVisible
    }
}
