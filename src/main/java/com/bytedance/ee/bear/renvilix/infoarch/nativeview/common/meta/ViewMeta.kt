package com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta

/** What a view shows of each record: the fields by name, in order (empty: all), and at most [maxFields] of them. */
class ViewMeta(val visibleFields: List<String> = emptyList(), val maxFields: Int = 3)
