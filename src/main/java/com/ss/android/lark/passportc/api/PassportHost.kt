/*
 * Declares the callbacks of a component tied to one controller: one on each foreground switch,
 * with the previous user, and one on each change of online state.
 */
package com.ss.android.lark.passportc.api

import lark.lifecycle.events.AccountState2
import lark.lifecycle.events.OnlineAccountState
import lark.lifecycle.events.UserWithSession

/** Something that follows the passport's foreground account. */
interface PassportHost {
    val passport: PassportController

    /** The foreground account changed from [prev] to the one in [curr]. */
    fun onUserSwitched(prev: UserWithSession?, curr: AccountState2)

    /** The foreground account's online state changed. */
    fun onStateChanged(state: OnlineAccountState)
}
