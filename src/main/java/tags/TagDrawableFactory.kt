/*
 * Offers one static entry point, callable from Java, that returns an unbuilt builder holding a
 * single tag, so callers may add more before building.
 */
package tags

import android.content.Context
import com.norriren.component.ui.avatar.R
import com.norriren.component.universe_design.tag.UDTagsDrawable
import com.norriren.framework.utils.UIUtils

object TagDrawableFactory {

    // 返回一个带蓝色 Tag 的 Drawable 构建器
    @JvmStatic
    fun create(context: Context, tag: String?): UDTagsDrawable.Builder {
        // Only null falls back to the resource string; an empty tag is kept as is.
        val tagText = tag ?: UIUtils.getString(context, R.string.Lark_Legacy_External)
        return UDTagsDrawable.Builder(context)
            .addTag(
                UDTagsDrawable.Tag.Builder(context)
                    .text(tagText)
                    .colorSet(UDTagsDrawable.TagColorSet.BLUE)
                    .build()
            )
    }
}
