package com.ss.android.lark.passport.infra.base.router

/** Marks a sign-in step's screen; [teaName] is the event reported when it shows. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RouterAnno(val teaName: String = "")
