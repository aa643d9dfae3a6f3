/*
 * Puts every link through a sign-in check before handing it to the subclass's open.
 */
package com.ss.lark.android.passport.biz.link_handler

import android.content.Context
import app.routing.AppLinkHandler
import com.ss.android.lark.applink.AppLink
import com.ss.android.lark.passportc.api.PassportController
import org.koin.core.context.GlobalContext

/**
 * The passport's app link handlers: [canOpen] says whether a link is taken, [open] opens it; a
 * handler whose links need a signed-in user ([isLoginRequired], the default) opens none while
 * nobody is signed in.
 */
abstract class BaseLinkHandler : AppLinkHandler() {
    abstract fun open(context: Context?, appLink: AppLink?): Boolean

    open fun isLoginRequired(): Boolean = true

    override fun handleLink(context: Context?, link: AppLink?): Boolean {
        // The session is looked up through Koin. If Koin has not started or holds no
        // PassportController, the user counts as signed out and the link is refused. Subclasses
        // return false from isLoginRequired to skip this check.
        if (isLoginRequired() && GlobalContext.getOrNull()?.getOrNull<PassportController>()?.session == null) {
            return false
        }
        return open(context, link)
    }
}
