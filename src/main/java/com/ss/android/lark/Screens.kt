package com.ss.android.lark

import com.bytedance.ee.bear.lark.ListHomeLayoutFactory
import space.SpacePreloader

/** A screen of the program that the launcher lists, and how it opens. */
class Screen(val title: String, val open: (LauncherActivity) -> Unit)

/** The screens that the launcher lists; each part adds its own. */
object Screens {
    val all: List<Screen> = listOf(
        Screen("FidoRecommendDialog") { passport.start.PassportScreens.fidoRecommend(it) },
        Screen("PasskeyRegisterDialog") { passport.start.PassportScreens.passkeyRegister(it) },
        Screen("PinInputDialog") { passport.start.PassportScreens.pinInput(it) },
        Screen("SecurityKeyDialog") { passport.start.PassportScreens.securityKey(it) },
        Screen("VerifyMoFragment2") { passport.start.PassportScreens.verifyMo(it) },
        Screen("Documents") { it.showView(SpacePreloader.getInstance().takeMainTabView() ?: ListHomeLayoutFactory.create(it)) },
    )

    fun find(title: String?): Screen? = all.firstOrNull { it.title == title }
}
