package com.bytedance.ee.bear.middleground.permission.secret.detail

/** One row of the detail table: its cells, its height in pixels and whether a line ends it. */
class DetailSection(
    val children: List<SecretTitleItem>,
    val lineHeight: Int,
    val isShowLine: Boolean = false
)
