package com.norriren.cybetra.impl.sdkimpl.annotation

/** Binds an RPC interface method to the SDK push command [value]. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SdkPush(val value: Int)
