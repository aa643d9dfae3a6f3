package com.bytedance.ee.bear.renvilix.card.model.jsmodel.cellvalue

/** A number cell's value, as the card code names it. */
typealias NumberModel = com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue.NumberModel
