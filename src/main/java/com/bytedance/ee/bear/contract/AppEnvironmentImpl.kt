/*
 * Answers each call fresh: the uid from the current passport session (null when signed out), the
 * brand from Build, the version name from the installed package (empty when it has none), and the
 * country from the default locale.
 */
package com.bytedance.ee.bear.contract

import android.content.Context
import android.os.Build
import com.ss.android.lark.passportc.api.PassportController
import java.util.Locale

/** [AppEnvironment] from the sign-in service's session and the installed package. */
class AppEnvironmentImpl(
    private val context: Context,
    private val passport: PassportController,
) : AppEnvironment {

    override fun getUid(): String? = passport.session?.userId

    override fun getBrand(): String = Build.BRAND

    override fun getVersionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    override fun getCountryCode(): String = Locale.getDefault().country
}
