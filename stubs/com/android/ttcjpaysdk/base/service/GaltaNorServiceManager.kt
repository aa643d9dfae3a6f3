// Stand-in for the payment SDK's service registry (com.android.ttcjpaysdk.base.service): looks
// services up among those the program registers in Koin at the start.
package com.android.ttcjpaysdk.base.service

import org.koin.java.KoinJavaComponent

class GaltaNorServiceManager private constructor() {
    /** The registered implementation of [clazz], or null when none is. */
    fun <T : Any> getIService(clazz: Class<T>): T? = KoinJavaComponent.getOrNull(clazz)

    companion object {
        private val instance = GaltaNorServiceManager()

        @JvmStatic
        fun getInstance(): GaltaNorServiceManager = instance
    }
}
