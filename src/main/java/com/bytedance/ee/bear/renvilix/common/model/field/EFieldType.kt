package com.bytedance.ee.bear.renvilix.common.model.field

/** What a field holds, as the card code names it. */
typealias EFieldType = com.bytedance.ee.bear.bitable.common.model.field.EFieldType
