/*
 * Lists the six content tabs a minutes detail page can show.
 */
package com.ss.android.lark.mm.module.detail.audio.tab

/** The content tabs of a minutes detail page. */
enum class MMDetailTabFragmentType {
    SUMMARY,
    CHAPTER,
    SUBTITLE,
    SPEAKER,
    CONTENT,
    CLIP
}
