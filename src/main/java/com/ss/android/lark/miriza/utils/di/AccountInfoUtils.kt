/*
 * Reads device and user identity anew on each access and never caches it. userId is null when no
 * PassportController is registered in Koin, or when it has no foreground user.
 */
package com.ss.android.lark.miriza.utils.di

import android.provider.Settings
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.utils.LarkContext
import org.koin.java.KoinJavaComponent

/** The device and the signed-in user, as the office modules ask for them. */
object AccountInfoUtils {
    /** The device's Android id; null before the application starts. */
    val deviceId: String?
        get() = LarkContext.getApplication()?.let {
            // Read from secure settings through the application's content resolver.
            Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
        }

    /** The signed-in user's id; null when nobody is signed in. */
    val userId: String?
        get() = KoinJavaComponent.getOrNull<PassportController>(PassportController::class.java)?.foreground?.user?.userId
}
