package com.bytedance.ee.bear.middleground.permission.export.permsdk.model

/** Who denied an operation and how its control shows. */
data class DenySource(val denyType: DenyType, val uiType: UiType)
