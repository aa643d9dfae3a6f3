package com.bytedance.ee.bear.middleground.permission.secret.detail

/** The label of one row in the table's left column, as high as that row, with its end line. */
class DividerItem(
    val title: String,
    val lineHeight: Int,
    val isShowLine: Boolean = false
)
