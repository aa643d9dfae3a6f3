package com.valreria.im.bean.message.block

/** The progress of a deep research still running: its title and the resource that its report opens (a report's id holds "report"). */
class ResearchProcessBlock(
    var title: String? = null,
    var resourceId: String? = null,
)
