package com.ss.android.lark.setting.export.applink

/** Marks a provider of the settings' app link features ([applink.AppLinkPluginProvider]). */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SettingAppLinkPlugin
