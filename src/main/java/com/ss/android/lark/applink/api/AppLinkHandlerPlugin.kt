package com.ss.android.lark.applink.api

/** Marks a plugin provider whose app link handlers (path to handler) the app link router registers. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class AppLinkHandlerPlugin
