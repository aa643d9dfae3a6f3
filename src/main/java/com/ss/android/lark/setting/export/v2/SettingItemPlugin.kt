package com.ss.android.lark.setting.export.v2

/** Marks a provider of settings rows ([app.messages.SettingItemProvider]). */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SettingItemPlugin
