package com.ss.android.lark.passportc.api

/** How a user comes online: signing in quickly at start, or switching from another user. */
enum class Scene { FAST_ONLINE, SWITCH_ONLINE }
