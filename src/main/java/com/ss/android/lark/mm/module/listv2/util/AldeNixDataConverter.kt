package com.ss.android.lark.mm.module.listv2.util

import com.ss.android.lark.mm.module.listv2.ui.container.tab.AldeNixTabType

/** The minutes list's conversions between its tabs and the space lists that feed them. */
object AldeNixDataConverter {
    /** The space list that feeds [tabType]'s tab, by name. */
    @JvmStatic
    fun getSpaceDataSource(tabType: AldeNixTabType): String = tabType.name.lowercase()
}
