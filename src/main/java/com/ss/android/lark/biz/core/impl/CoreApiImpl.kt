/*
 * Implements the core API with plain intents. The main launcher and openUrl build intents and
 * start them, while the profile opener is looked up in Koin on each call. Each path adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an activity, since starting from any other
 * context needs a task.
 */
package com.ss.android.lark.biz.core.impl

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.biz.core.api.ICoreApi
import com.ss.android.lark.biz.core.api.UrlParams
import com.ss.android.lark.contact.export.ContactSource
import com.ss.android.lark.utils.LarkContext
import org.koin.java.KoinJavaComponent
import ui.links.ProfileOpener

/**
 * The core module's API as this build has it, registered at the start (AppModules.all) and looked
 * up through ApiUtils.getApi(ICoreApi::class.java).
 *
 * - The main window is the start's launcher: a tab page name opens the launcher's screen of that
 *   title when it lists one, else the list itself.
 * - The tabs are not known in this build (the main window's tabs are in no built file), so there
 *   is no default tab name.
 * - A URL is handed to whatever on the device views it (an app link, a web page), with its extras.
 * - A profile goes to the profile page registered at the start ([ProfileOpener]); with none
 *   registered, the request is logged and dropped.
 */
class CoreApiImpl : ICoreApi {

    override val defaultTabName: String? = null

    private val mainLauncher = object : ICoreApi.MainLauncher {
        override fun getLaunchMainWindowIntent(context: Context, pageName: String?): Intent =
            Intent(context, LauncherActivity::class.java).apply {
                // CLEAR_TOP together with SINGLE_TOP reuses a launcher already in the task: the
                // activities above it close, and it receives the intent instead of being created
                // again.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // A null or empty page name leaves the extra off, so the launcher receives no
                // screen name to pick.
                if (!pageName.isNullOrEmpty()) putExtra(LauncherActivity.EXTRA_SCREEN, pageName)
            }
    }

    override fun getMainLauncher(): ICoreApi.MainLauncher = mainLauncher

    override fun openUrl(context: Context, params: UrlParams) {
        val url = params.s
        // A null or empty URL is logged and ignored, and Uri.parse is never reached.
        if (url.isNullOrEmpty()) {
            Log.w(TAG, "openUrl: no url")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            params.extras?.let { putExtras(it) }
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // startActivity throws ActivityNotFoundException when no app handles the URL. That
        // exception is logged here and not passed on to the caller.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "openUrl: nothing opens $url", e)
        }
    }

    override val profileLauncherService: ICoreApi.ProfileLauncherService =
        object : ICoreApi.ProfileLauncherService {
            override fun startUserProfile(
                context: Context?,
                userId: String,
                chatId: String?,
                extras: Bundle?,
                source: ContactSource
            ) {
                // getOrNull resolves the opener on every call, so an opener registered after this
                // object was made is still used.
                val opener = KoinJavaComponent.getOrNull<ProfileOpener>(ProfileOpener::class.java)
                if (opener == null) {
                    Log.w(TAG, "startUserProfile: no profile page registered (source ${source.sourceType})")
                    return
                }
                // A null context falls back to the application context.
                opener.openProfile(context ?: LarkContext.getApplication(), userId)
            }
        }

    private companion object {
        const val TAG = "CoreApiImpl"
    }
}
