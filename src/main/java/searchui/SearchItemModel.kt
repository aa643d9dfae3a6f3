/*
 * Display model for one search result: title and summary are fixed at construction, while note,
 * image, tag lists, icon and image set can be filled in afterwards.
 */
package searchui

import com.bytedance.lark.pb.basic.v1.ImageSet
import com.ss.android.lark.export.entity.preview.UDIcon
import com.ss.android.lark.search.dto.R
import com.ss.android.lark.search.dto.info.TagContent

class SearchItemModel(
    val title: CharSequence? = null,
    val summary: CharSequence? = null,
) {
    val colorRes = R.color.primary_fill_default
    var note = ""
    var imageUrl = ""
    var primaryTags: List<TagContent>? = null
    var secondaryTags: List<TagContent>? = null
    var icon: UDIcon? = null
    var imageSet: ImageSet? = null
}
