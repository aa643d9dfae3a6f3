/*
 * Mutable settings shared by the part binders of one row.
 */
package com.ss.android.lark.search.result.binder

import android.content.Context

/** What a row's part binders share: the context, whether it is the first page, and the row's position. */
class BinderConfig2(val mContext: Context) {
    var isFirstPage: Boolean = true
    /**
     * CommonBinder2.bind overwrites this before each row's part binders run.
     */
    var position: Int = 0
}
