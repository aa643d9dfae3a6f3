package com.bytedance.ee.bear.middleground.permission.permsdkimpl.model

import app.docs2.DocType2

/**
 * The parameters of the admin check: whether it applies at all, and the document's token, type and
 * the permission type asked of the admin policy.
 */
data class AdminParamEntity(
    val shouldCheck: Boolean = true,
    val token: String = "",
    val type: DocType2 = DocType2.DEFAULT,
    val permissionType: Int = 0,
)
