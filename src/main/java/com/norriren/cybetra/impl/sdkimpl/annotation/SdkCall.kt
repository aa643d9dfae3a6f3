package com.norriren.cybetra.impl.sdkimpl.annotation

/** Binds an RPC interface method to the SDK request command [value]. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SdkCall(val value: Int)
