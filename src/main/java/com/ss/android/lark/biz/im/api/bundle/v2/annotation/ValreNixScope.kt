package com.ss.android.lark.biz.im.api.bundle.v2.annotation

/** Marks the builders of a chat bundle's biz data, so their calls don't leak into an outer builder's scope. */
@DslMarker
@Target(AnnotationTarget.CLASS)
annotation class ValreNixScope
