package com.ss.android.lark.search.dto.info

import com.bytedance.lark.pb.basic.v1.Doc

/** A document or folder of the user's space found by a search: its address, kind, icon and times (seconds). */
open class SearchSpaceInfo(
    var docUrl: String? = null,
    var docType: Doc.Type? = null,
    var isShareFolder: Boolean = false,
    var iconInfo: String? = null,
    var updateTime: Long = 0,
    var editTime: Long = 0,
) : SearchBaseInfo()
