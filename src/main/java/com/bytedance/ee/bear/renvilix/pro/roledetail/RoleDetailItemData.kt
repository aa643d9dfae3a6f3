package com.bytedance.ee.bear.renvilix.pro.roledetail

/** One row of a role's permission list: what it is about, the permission's words and its group's key. */
data class RoleDetailItemData(val title: String?, val desc: String, val groupKey: String)
