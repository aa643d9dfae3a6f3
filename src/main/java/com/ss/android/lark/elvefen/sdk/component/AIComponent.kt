package com.ss.android.lark.elvefen.sdk.component

/** Names the key under which a page's scaffold registers an AI component. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class AIComponent(val value: String)
