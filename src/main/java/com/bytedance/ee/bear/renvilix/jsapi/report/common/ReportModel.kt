package com.bytedance.ee.bear.renvilix.jsapi.report.common

/** A report the table's web page sends: the event and when it happened. */
class ReportModel(var event: String = "", var time: Long = 0)
