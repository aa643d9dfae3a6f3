package com.bytedance.ee.bear.renvilix.common.model.field

/** How a field shows in the table, as the card code names it. */
typealias EFieldUIType = com.bytedance.ee.bear.bitable.common.model.field.EFieldUIType
