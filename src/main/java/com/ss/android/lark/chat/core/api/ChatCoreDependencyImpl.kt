/*
 * Implements ChatCoreDependency from its constructor arguments. context, phone and image are
 * returned exactly as given, and the browser is a private singleton. The login check is a new
 * lambda on each call that reads passport's session only when it runs. Without an image argument,
 * OfflineImageDependency is used.
 */
package com.ss.android.lark.chat.core.api

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ss.android.lark.passportc.api.PassportController

/**
 * The chat core's dependency: links open in the device's browser, the current user is the
 * signed-in one, phone numbers are asked of [phone] and images uploaded through [image].
 */
class ChatCoreDependencyImpl(
    private val context: Context,
    private val passport: PassportController,
    private val phone: ChatCoreDependency.PhoneDependency,
    private val image: ChatCoreDependency.ImageDependency = OfflineImageDependency(),
) : ChatCoreDependency {

    override fun getContext(): Context = context

    override fun getBrowserDependency(): ChatCoreDependency.BrowserDependency = Browser

    override fun getPhoneDependency(): ChatCoreDependency.PhoneDependency = phone

    override fun getImageDependency(): ChatCoreDependency.ImageDependency = image

    /**
     * The session is read each time the check runs, not when it is built; with no session, no
     * non-null userId counts as current.
     */
    override fun getLoginDependency(): ChatCoreDependency.LoginDependency =
        ChatCoreDependency.LoginDependency { userId -> userId == passport.session?.userId }

    private object Browser : ChatCoreDependency.BrowserDependency {
        /**
         * type and from are not used here: every link goes to the system's ACTION_VIEW handler.
         */
        override fun openUrl(context: Context, url: String?, type: Int, from: String?) {
            // A null or empty url returns at once without starting anything.
            if (url.isNullOrEmpty()) return
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context, such as the application.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // When no installed app handles the URL, startActivity throws
            // ActivityNotFoundException. It is caught and the call simply returns, so the caller
            // is not told.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                return
            }
        }
    }
}
