package com.ss.android.lark.appsetting.annotation

/**
 * Marks a settings class: the setting [key]'s text is handed to its method named [parse] when the
 * class is first asked for.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class AppConfig(val parse: String, val key: String)
