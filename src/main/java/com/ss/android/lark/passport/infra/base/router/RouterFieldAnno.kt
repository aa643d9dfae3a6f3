package com.ss.android.lark.passport.infra.base.router

/** Marks the field of a step model that the router fills with the step's info. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class RouterFieldAnno
