/*
 * Defines the account values that login and logout listeners receive: a state, the user's ids and
 * the action, with a description that defaults to empty.
 */
package com.valreria.platform.api

/** Whether an account is signed in. */
enum class AccountState { ONLINE, OFFLINE }

/** What the user did to the account. */
enum class UserAction { USER_LOGIN, USER_LOGOUT }

/** A change of the account: its state, the user's ids, what the user did and why. */
data class AccountEvent(
    val state: AccountState,
    val userId: String,
    val secUserId: String,
    val userAction: UserAction,
    val description: String = "",
)

/** Hears the account sign in and out. */
interface AccountListener {
    /**
     * Each sign-in and each sign-out is a separate call with its own event.
     */
    fun onLogin(event: AccountEvent)

    fun onLogout(event: AccountEvent)
}

/** The platform's login callback, for hosts that take one. */
interface EmptyPlatformMarker

/** A login page the platform made; null when the host has none. */
interface EmptyPlatformFlag

/** A listener of the platform's login permission. */
interface PermissionMarker

/** Hears the result of binding a third-party account. */
interface PlatformMarker
