package com.ss.android.lark.passport.infra.util

/** The passport's collection checks. */
object CollectionUtils2 {
    /** True when [collection] holds at least one element. */
    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()
}
