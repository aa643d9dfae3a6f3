package com.ss.android.lark.security.integrator.export

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.PassportController

/**
 * The program's side of [ISecurityComplianceModuleDependency]: users from the passport, pages and
 * the main window through intents.
 */
class SecurityComplianceModuleDependency(
    private val passport: PassportController
) : ISecurityComplianceModuleDependency {

    override val allUser: List<User>
        get() = listOfNotNull(passport.foreground?.user)

    override val realForegroundUser: User
        get() = passport.foreground?.user ?: User()

    override fun openH5Url(context: Context, param: Bundle) {
        val url = param.getString("url") ?: return
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun launchMainWindow(context: Context, appUrl: String, bundle: Bundle) {
        start(context, Intent(context, LauncherActivity::class.java).setData(Uri.parse(appUrl)).putExtras(bundle))
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
