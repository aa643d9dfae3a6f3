package com.bytedance.ee.bear.bizwidget.shareview

/** One entry of the share view: the channel it shares to and the title it shows. */
class ShareItemModel(val channel: String, val title: String)
