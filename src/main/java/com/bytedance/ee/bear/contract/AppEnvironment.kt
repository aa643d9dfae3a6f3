package com.bytedance.ee.bear.contract

/** The documents' view of the app they run in: the signed-in user and the app's identity. */
interface AppEnvironment {
    /** The signed-in user's id, or null when nobody is signed in. */
    fun getUid(): String?

    fun getBrand(): String

    fun getVersionName(): String

    fun getCountryCode(): String
}
