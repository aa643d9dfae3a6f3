/*
 * Identifies a business by its name alone: equality and printing both use only the name.
 */
package com.ss.android.lark.torbetro.core

/** The business that a pooled page belongs to, by name. */
data class PageBiz(val name: String) {
    override fun toString(): String = name
}
