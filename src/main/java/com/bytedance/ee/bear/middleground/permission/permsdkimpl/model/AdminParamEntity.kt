package com.bytedance.ee.bear.middleground.permission.permsdkimpl.model

import app.docs2.DocType2

/** What the admin check asks: the file and the admin permission type (13: sharing outside the tenant). */
class AdminParamEntity(
    val shouldCheck: Boolean = true,
    val token: String = "",
    val type: DocType2 = DocType2.DEFAULT,
    val permissionType: Int = 0,
)
