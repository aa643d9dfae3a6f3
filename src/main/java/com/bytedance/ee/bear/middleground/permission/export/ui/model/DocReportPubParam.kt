package com.bytedance.ee.bear.middleground.permission.export.ui.model

import java.io.Serializable

/** What a report of a document says about it: its token, its type (0 a folder) and where it was reported from. */
class DocReportPubParam @JvmOverloads constructor(
    var token: String = "",
    var fileType: Int = 0,
    var ownerId: String = "",
    var source: String = "",
) : Serializable
