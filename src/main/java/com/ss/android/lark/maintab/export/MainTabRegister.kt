package com.ss.android.lark.maintab.export

/** Marks a [TabAppProvider] that the main tab bar registers as one of its tabs. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class MainTabRegister
