package com.ss.android.lark.biz.im.api.extension

/** Marks a messenger extension plugin (`imextension.ImExtensionPlugin`) that the start installs. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ImPlugin
