package com.ss.android.lark.optrace.api

/** A span of the operation trace, as a trace provider generates it. */
interface TracingCoreSpan
