package com.ss.android.lark.miriza.di.core

import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

/** Looks up the services registered at the start (Koin), by type and an optional name. */
object DependencyContainer {
    /** The service of [clazz] under [qualifier], or null when none is registered or Koin is not started. */
    fun resolve(clazz: Class<*>, qualifier: String?): Any? =
        GlobalContext.getOrNull()?.getOrNull<Any>(clazz.kotlin, qualifier?.let { named(it) })
}
