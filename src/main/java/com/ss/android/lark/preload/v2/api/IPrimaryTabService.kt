package com.ss.android.lark.preload.v2.api

/**
 * Tells the preloader which main tab opens first, so that tab's data is loaded ahead.
 */
interface IPrimaryTabService {
    /** The name of the tab shown at start; empty when none is known. */
    fun getDefaultTabName(): String = ""
}
