package com.ss.android.lark.storage

/** The folder kinds a stored name resolves in, under the names the web download storage uses. */
object ActionTarget {
    /** The plain files folder. */
    @JvmField
    val FILE = FileLocation.DEFAULT
}
