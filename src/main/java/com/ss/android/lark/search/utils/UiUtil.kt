package com.ss.android.lark.search.utils

import com.bytedance.lark.pb.search.v2.ExplanationTag
import com.norriren.component.universe_design.tag.UDTagsDrawable

/** The search results' view helpers. */
object UiUtil {
    /** The colours of a result's explanation tag of [tagType]: blue for one that stands out, else grey. */
    @JvmStatic
    fun toTagColorSet(tagType: ExplanationTag.TagType?): UDTagsDrawable.TagColorSet =
        if (tagType == ExplanationTag.TagType.HIGHLIGHT_TAG) UDTagsDrawable.TagColorSet.BLUE
        else UDTagsDrawable.TagColorSet.GRAY
}
