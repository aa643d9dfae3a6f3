package com.ss.android.lark.mm.module.highlight.timeline

/**
 * One highlighted stretch of a record's timeline, from startTime to stopTime in milliseconds.
 */
class HighlightTimeLineItem(val startTime: Long = 0L, val stopTime: Long = 0L) : java.io.Serializable
