/*
 * Stores the host's account as one immutable value that update swaps whole, so each getter reads
 * one field of whichever account was set last. Sign-in and sign-out events go to every registered
 * TextPairCallback: a login as onConfirm, a logout as onReject, each with the user id and the sec
 * user id. Account and callbacks are kept apart: updating the account fires no callback, and a
 * login or logout event leaves the stored account as it was.
 */
package com.valreria.flowsdk.export.garnorex.deps

import docs.office.TextPairCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The account of the host app that the flow SDK runs in, as the host hands it over ([update]) and
 * tells of its sign-ins and sign-outs ([onHostLogin], [onHostLogout]) to the registered callbacks.
 * Signed out, with empty values, until the host hands an account over.
 */
object FlowHostAccountDependencyDelegate {
    /** The host's account: its user ids, token, profile, links and kind. */
    data class HostAccount(
        val userId: String = "",
        val secUserId: String = "",
        val token: String = "",
        val displayName: String = "",
        val avatarUrl: String? = null,
        val termsOfServiceUrl: String = "",
        val privacyPolicyUrl: String = "",
        val enterprise: Boolean = false,
        /** Whether a business account is signed in; null when the host doesn't say. */
        val businessAccountLoggedIn: Boolean? = null,
    )

    /**
     * Volatile, so an account set on one thread is seen by getters on any other.
     */
    @Volatile
    private var account = HostAccount()
    /**
     * Copy-on-write, so a callback may register while events are being dispatched; addIfAbsent
     * keeps a callback registered twice from hearing each event twice.
     */
    private val callbacks = CopyOnWriteArrayList<TextPairCallback>()

    fun update(account: HostAccount) {
        this.account = account
    }

    fun registerAccountLifecycleCallback(callback: TextPairCallback) {
        callbacks.addIfAbsent(callback)
    }

    /** The host signed [userId] in: the callbacks hear it confirmed. */
    fun onHostLogin(userId: String, secUserId: String) {
        callbacks.forEach { it.onConfirm(userId, secUserId) }
    }

    /** The host signed [userId] out: the callbacks hear it rejected. */
    fun onHostLogout(userId: String, secUserId: String) {
        callbacks.forEach { it.onReject(userId, secUserId) }
    }

    fun getAvatarUrl(): String? = account.avatarUrl

    fun getTermsOfServiceUrl(): String = account.termsOfServiceUrl

    fun getPrivacyPolicyUrl(): String = account.privacyPolicyUrl

    fun getDisplayName(): String = account.displayName

    fun getDoubaoSecUserId(): String = account.secUserId

    fun getDoubaoUserId(): String = account.userId

    fun getDoubaoXTTToken(): String = account.token

    fun isEnterpriseAccount(): Boolean = account.enterprise

    fun isBusinessAccountLoggedIn(): Boolean? = account.businessAccountLoggedIn
}
