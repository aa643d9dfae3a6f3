/*
 * Data-class equality over business and id lets it serve as a map key; it prints as biz/id.
 */
package com.ss.android.lark.torbetro.core

/** Names one pooled page: its business and its id within it. */
data class PageKey(val biz: PageBiz, val id: String) {
    override fun toString(): String = "$biz/$id"
}
