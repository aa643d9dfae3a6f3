package com.norriren.cybetra.impl.serverimpl.annotation

/** Binds an RPC interface method to the server request command [value]. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServerCall(val value: Int)
