package com.ss.android.lark.widget.span

/** The outcome of recognising the links and mentions in a text; the handler passes it through unread. */
class RecogniseSpansResult
