package lark.lifecycle.events

/** The foreground account after a switch: [account] is null when nobody is signed in. */
data class AccountState2(val account: UserWithSession?)
