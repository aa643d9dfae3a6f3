package com.bytedance.ee.bear.bitable.uikit.fieldcell

/** What a compact rating cell shows: the [rating] (null when empty) on a [min]..[max] scale of [symbol] icons. */
data class RatingBarModel(val rating: Int?, val max: Int, val min: Int, val symbol: String)
