package com.ss.lark.android.module.offlinepush

/** Marks an offline push handler that the start registers. */
@Target(AnnotationTarget.CLASS)
annotation class OfflinePushHandlerPlugin
