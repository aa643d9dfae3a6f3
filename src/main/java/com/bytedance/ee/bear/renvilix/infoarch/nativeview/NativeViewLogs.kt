package com.bytedance.ee.bear.renvilix.infoarch.nativeview

/** Logs an error of the native table views ([where]: the step it happened in). */
fun logError(where: String, msg: String) = NativeViewLogKt.e(where, msg)
