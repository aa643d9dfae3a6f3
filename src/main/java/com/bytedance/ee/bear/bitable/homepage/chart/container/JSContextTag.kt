/*
 * Fixed tags for the chart script contexts. Each constant's value is the string that identifies
 * its context, so the four strings must stay distinct.
 */
package com.bytedance.ee.bear.bitable.homepage.chart.container

/** The script contexts the chart pages run in, one per place they show: home, add, full screen and playground. */
enum class JSContextTag(val value: String) {
    TAG_FOR_JS_CONTEXT_HOME("renvilix_chart_home"),
    TAG_FOR_JS_CONTEXT_ADD("renvilix_chart_add"),
    TAG_FOR_JS_CONTEXT_FULLSCREEN("renvilix_chart_fullscreen"),
    TAG_FOR_JS_CONTEXT_PLAYGROUND("renvilix_chart_playground")
}
