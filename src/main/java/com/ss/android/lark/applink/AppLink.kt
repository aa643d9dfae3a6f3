package com.ss.android.lark.applink

/** An app link the program is asked to open: its URL (scheme, host, path and query). */
open class AppLink(val url: String?)
