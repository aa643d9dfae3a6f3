package com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue

/** A number cell's value: the number and the field's [formatter] it shows with (a rating is a whole number). */
data class NumberModel(val formatter: String?, val numberValue: Double?)
