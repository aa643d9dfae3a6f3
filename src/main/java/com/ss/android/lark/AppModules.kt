package com.ss.android.lark

import org.koin.core.module.Module

/** The Koin modules that the parts register at the start; each part adds its own. */
object AppModules {
    val all: List<Module> = listOf(
        com.ss.android.lark.passportc.api.passportControllerModule,
        passport.start.passportModule,
    )
}
