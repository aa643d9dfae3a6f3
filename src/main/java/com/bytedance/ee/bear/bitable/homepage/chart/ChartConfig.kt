package com.bytedance.ee.bear.bitable.homepage.chart

/** The charts' settings (delivered by the settings service): whether Lynx renders them off the main thread. */
data class ChartConfig(val enableLynxAsyncRender: Boolean = false)
