package com.ss.android.lark.mm.module.listv2.vm

import com.ss.android.lark.mm.module.listv2.vm.structure.MmListItemType
import com.ss.android.lark.mm.statistics.hitpoint.MmHitPointContext

/**
 * One record of the minutes list.
 */
open class MmListItem(
    val objectToken: String = "",
    val isOwner: Boolean = false,
    val trashTips: String? = null,
    val listItemType: MmListItemType = MmListItemType.NORMAL,
    val hitPointContext: MmHitPointContext = MmHitPointContext(),
)
