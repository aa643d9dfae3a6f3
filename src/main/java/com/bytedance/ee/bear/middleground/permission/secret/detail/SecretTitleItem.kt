package com.bytedance.ee.bear.middleground.permission.secret.detail

/**
 * One cell of the security level detail table: a text, or an icon telling whether the action of
 * its column can be used at that level.
 */
class SecretTitleItem(
    val title: String,
    val isImage: Boolean = false,
    val isCanUse: Boolean = false
)
