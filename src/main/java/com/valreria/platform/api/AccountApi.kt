/*
 * Declares what the flow pages ask of the host about its account: identity and session values,
 * sign-in state, login pages and dialogs, and listeners for login and logout. Only two members
 * have defaults: no login page, and a key shown as its own text.
 */
package com.valreria.platform.api

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The account of the app the flow pages run in: who is signed in, sign-in pages and account events. */
interface AccountApi {
    fun setAccountCallback(callback: EmptyPlatformMarker?)

    /** The host's login page in [fragment]; none by default. */
    fun createLoginPage(fragment: Fragment?): EmptyPlatformFlag? = null

    /**
     * Logout listeners take AccountListener, and null may be passed.
     */
    fun addLogoutListener(listener: AccountListener?)

    fun removeLogoutListener(listener: AccountListener?)

    /**
     * Login listeners use the platform's permission listener type, not AccountListener as logout
     * listeners do.
     */
    fun addLoginListener(listener: PermissionMarker)

    fun removeLoginListener(listener: PermissionMarker)

    fun isSubAccount(): Boolean

    fun checkLoginRequired(activity: Activity): Boolean

    fun doAccountBanned(banned: Boolean, source: String?)

    /**
     * Returns nothing; the result arrives through onResult.
     */
    fun bindThirdPartyAccount(key: String, value: String, onResult: PlatformMarker)

    fun getAppLanguage(): String?

    suspend fun isUserBanned(uid: String?): Boolean

    fun isLoginPage(fragment: Fragment): Boolean

    fun isNewUser(): Boolean

    fun setNewUser(isNew: Boolean)

    fun getTermsOfServiceUrl(): String

    fun getPrivacyPolicyUrl(): String

    fun getUserType(): Int

    /** The text of [key] in the app's language; the key itself by default. */
    fun getLocalizedText(key: String?): String = key.orEmpty()

    fun getNickname(): String

    fun shouldShowTerms(sendLog: Boolean): Boolean

    fun isInChina(): Boolean

    fun getTenantId(): String?

    fun getTenantName(): String?

    fun isMinor(): Boolean

    fun isLoggedIn(): Boolean

    fun isAccountBlocked(): Boolean

    fun getUserAvatarUrl(): String

    fun getSessionId(): String

    fun getUserId(): String

    fun isGuest(): Boolean

    fun getUserName(): String

    fun startLogin(activity: FragmentActivity, from: String, scene: String, needClearTop: Boolean)

    fun showLoginDialog(fragment: Fragment, extra: Bundle?, onSuccess: Function0<Unit>)

    fun getAccountToken(): String

    fun isEnterpriseAccount(): Boolean

    /**
     * Event parameters go as a string map, and from may be null.
     */
    fun reportAccountEvent(event: String, loginState: Long, eventParams: Map<String, String>, from: String?)

    fun isLogin(): Boolean

    fun isLoginState(): Boolean
}
