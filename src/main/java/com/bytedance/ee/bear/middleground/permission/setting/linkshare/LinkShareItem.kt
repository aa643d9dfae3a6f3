/*
 * One option in the link share setting list; the description is exposed only through
 * getDescription.
 */
package com.bytedance.ee.bear.middleground.permission.setting.linkshare

/**
 * A choice of who may open the document by its link ([type]: 3 and 4 the organisation can view or
 * edit, 5 and 6 anyone can view or edit, 12 and 13 people in the scope; 2 closed) with its plain
 * description.
 */
class LinkShareItem(val type: Int, private val description: String) {
    fun getDescription(): String = description
}
