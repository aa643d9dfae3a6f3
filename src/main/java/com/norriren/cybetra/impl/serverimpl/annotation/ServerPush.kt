package com.norriren.cybetra.impl.serverimpl.annotation

/** Binds an RPC interface method to the server push command [value]. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServerPush(val value: Int)
