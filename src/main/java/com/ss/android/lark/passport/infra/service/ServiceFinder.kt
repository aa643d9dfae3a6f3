package com.ss.android.lark.passport.infra.service

import org.koin.java.KoinJavaComponent

/** Finds the services the passport uses; they are registered at the program's start. */
object ServiceFinder {
    @JvmStatic
    fun <T : Any> getService(type: Class<T>): T = KoinJavaComponent.get(type)

    @JvmStatic
    fun getCommonService(): CommonService = getService(CommonService::class.java)

    @JvmStatic
    fun getNavigationService(): NavigationService = getService(NavigationService::class.java)
}
