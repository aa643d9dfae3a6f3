package com.ss.android.lark.passport.infra.base.network.inter

/** The server error code that a NetworkErrorHandler handles. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class CodeHandlerAnno(val code: Int)
