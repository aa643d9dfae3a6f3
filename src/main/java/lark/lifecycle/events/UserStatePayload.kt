package lark.lifecycle.events

/** What the user state listeners are told as a user goes online or offline: the account's state. */
data class UserStatePayload(val state: OnlineAccountState)
