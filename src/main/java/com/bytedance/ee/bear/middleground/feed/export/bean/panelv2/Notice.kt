package com.bytedance.ee.bear.middleground.feed.export.bean.panelv2

import com.bytedance.ee.bear.middleground.feed.export.bean.panelv2.content.ContentWraper

/**
 * One notice in the documents' notice panel: who did what on which document, the quoted text, and
 * its content of one data type.
 */
class Notice<T>(
    val noticeId: String,
    val title: String,
    val docUrl: String,
    val quote: String? = null,
    var isRead: Boolean = false,
    val content: ContentWraper<T>? = null,
)
