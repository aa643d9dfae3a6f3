/*
 * Looks the service up in Koin on every call and falls back to the empty implementation when none
 * is bound.
 */
package com.ss.android.lark.ka.emm

import com.ss.android.lark.emm.empty.EMMServiceEmptyImpl
import org.koin.java.KoinJavaComponent

/**
 * The EMM service registered at the start, or the empty one where no deployment registers one.
 */
object EMMServiceProvider {

    @JvmStatic
    fun getService(): EMMService =
        KoinJavaComponent.getOrNull(EMMService::class.java) ?: EMMServiceEmptyImpl
}
