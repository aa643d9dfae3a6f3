/*
 * The base of the mention list's rows; each subclass gives its row's text and view type, while the
 * position is fixed when the row is built.
 */
package com.ss.android.lark.todo.impl.features.detail.at.view.adapter

/**
 * One row of the @-mention list: its place key ([position]), its text and its view type (which
 * accessor draws it).
 */
abstract class AtBean(val position: Int) {
    abstract val text: String
    abstract val type: Int
}
