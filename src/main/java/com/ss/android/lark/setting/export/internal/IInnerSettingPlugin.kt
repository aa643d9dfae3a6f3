package com.ss.android.lark.setting.export.internal

/** Marks a loader that the settings page runs when it opens (an inner setting plugin). */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IInnerSettingPlugin
