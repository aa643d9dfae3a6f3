@file:JvmName("PassportScopeHandlers")

package com.ss.android.lark.passportc.api

import app.passport6.ViewPassportScope
import lark.lifecycle.events.UserStatePayload

// A passport scope's default reactions to its user's state: none; a screen that cares overrides them.

/** After the scope's user went offline. */
fun checkHandler(scope: ViewPassportScope, state: UserStatePayload) {}

/** After the scope's user came online. */
fun checkHandlerB(scope: ViewPassportScope, state: UserStatePayload) {}

/** The scope's user is going offline. */
fun checkHandlerC(scope: ViewPassportScope, state: UserStatePayload) {}

/** The scope's user is coming online. */
fun checkHandlerD(scope: ViewPassportScope, state: UserStatePayload) {}
