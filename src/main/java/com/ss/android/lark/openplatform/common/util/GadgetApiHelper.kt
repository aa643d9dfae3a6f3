/*
 * Looks up the instance Koin holds for the class; Koin throws when none is registered.
 */
package com.ss.android.lark.openplatform.common.util

import org.koin.java.KoinJavaComponent

/** The open platform's host APIs, as registered at the start. */
object GadgetApiHelper {
    @JvmStatic
    fun <T : Any> getApi(api: Class<T>): T = KoinJavaComponent.get(api)
}
