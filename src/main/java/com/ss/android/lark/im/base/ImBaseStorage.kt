package com.ss.android.lark.im.base

/** The IM base module's key-value storage names. */
object ImBaseStorage {
    /** The repo that holds the IM module's own settings. */
    const val ImKey = "im_base"
}
