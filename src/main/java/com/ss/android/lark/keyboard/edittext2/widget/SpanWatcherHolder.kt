package com.ss.android.lark.keyboard.edittext2.widget

/**
 * A span that watches the text it is laid on: the editor's text field tells such spans of the edits
 * around them, and keeps them when the text is copied within the field.
 */
interface SpanWatcherHolder
