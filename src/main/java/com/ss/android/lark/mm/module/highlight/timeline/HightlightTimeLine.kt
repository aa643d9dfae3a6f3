package com.ss.android.lark.mm.module.highlight.timeline

/**
 * The highlighted (commented) stretches of a record's timeline.
 */
class HightlightTimeLine(val items: List<HighlightTimeLineItem> = emptyList()) : java.io.Serializable
