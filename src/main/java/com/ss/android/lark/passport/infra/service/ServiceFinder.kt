/*
 * Each getter resolves its interface from Koin by class through getService. Nothing is cached
 * here, so every call asks Koin again.
 */
package com.ss.android.lark.passport.infra.service

import languageprovider.LanguageProvider
import org.koin.java.KoinJavaComponent

/** Finds the services the passport uses; they are registered at the program's start. */
object ServiceFinder {
    /**
     * KoinJavaComponent.get throws when the type has no registered definition, so every getter
     * below fails the same way.
     */
    @JvmStatic
    fun <T : Any> getService(type: Class<T>): T = KoinJavaComponent.get(type)

    @JvmStatic
    fun getCommonService(): CommonService = getService(CommonService::class.java)

    @JvmStatic
    fun getNavigationService(): NavigationService = getService(NavigationService::class.java)

    @JvmStatic
    fun getLogoutService(): LogoutService = getService(LogoutService::class.java)

    @JvmStatic
    fun getUserService(): UserService = getService(UserService::class.java)

    /** The language the program shows. */
    @JvmStatic
    fun getLanguageService(): LanguageProvider = getService(LanguageProvider::class.java)

    /**
     * getBrandInfo returns the result of this same lookup.
     */
    @JvmStatic
    fun getBrandService(): BrandService = getService(BrandService::class.java)

    /** The brand of this package. */
    @JvmStatic
    fun getBrandInfo(): BrandService = getBrandService()
}
