package com.ss.android.lark.manis.annotation

import kotlin.reflect.KClass

/** Marks the class that serves [service] to other processes; it is registered under that interface at the start. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RemoteServiceImpl(val service: KClass<*>)
