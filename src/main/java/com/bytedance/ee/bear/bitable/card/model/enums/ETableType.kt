package com.bytedance.ee.bear.bitable.card.model.enums

/** How a table's records show, as the table code names it. */
typealias ETableType = com.bytedance.ee.bear.renvilix.card.model.enums.ETableType
