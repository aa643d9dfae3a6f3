/*
 * Adapts host account data to the platform account interfaces as one shared object, reading
 * identity, token, URLs and login state from the host dependency delegate on each call. Host login
 * and logout signals arrive through a single lifecycle callback. That callback is registered with
 * the host lazily, the first time a listener is added or removed. Each signal becomes an
 * AccountEvent and is sent to every listener kept in one shared list. Many interface members
 * return fixed values or do nothing.
 */
package saas.account

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valreria.flowsdk.export.garnorex.api.GarnoRexAuthServiceDelegate
import com.valreria.flowsdk.export.garnorex.deps.FlowHostAccountDependencyDelegate
import com.valreria.platform.api.AccountApi
import com.valreria.platform.api.AccountEvent
import com.valreria.platform.api.AccountListener
import com.valreria.platform.api.AccountState
import com.valreria.platform.api.CommonAccountProvider
import com.valreria.platform.api.EmptyPlatformFlag
import com.valreria.platform.api.EmptyPlatformMarker
import com.valreria.platform.api.PermissionMarker
import com.valreria.platform.api.PlatformMarker
import com.valreria.platform.api.UserAction
import com.valreria.utils.logger.FLogger
import docs.office.TextPairCallback
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Being an object, the listener list and the registration flag are process-wide and shared by
 * every caller of both interfaces.
 */
object SaasAccountDelegate : AccountApi, CommonAccountProvider {

    /**
     * Copy-on-write, so dispatch iterates a snapshot and a listener added or removed during
     * delivery does not disturb the loop. Duplicates are kept, so a listener added twice is
     * notified twice.
     */
    private val loginListeners = CopyOnWriteArrayList<AccountListener>()

    /**
     * Volatile so the unlocked fast-path read in registerLifecycleCallback sees a true written by
     * another thread.
     */
    @Volatile
    private var callbackRegistered = false

    /**
     * Bridges host callbacks: onConfirm becomes a login event and onReject becomes a logout event,
     * both carrying the host's user id pair unchanged.
     */
    private val lifecycleCallback = object : TextPairCallback {
        override fun onConfirm(userId: String, secUserId: String) {
            tryNotifyLogin(userId, secUserId)
        }

        override fun onReject(userId: String, secUserId: String) {
            tryNotifyLogout(userId, secUserId)
        }
    }

    /**
     * Double-checked locking: the first check skips the lock once registration is done, and the
     * second check, made while holding this object's lock, stops two racing first callers from
     * both registering the callback with the host.
     */
    private fun registerLifecycleCallback() {
        if (callbackRegistered) return
        synchronized(this) {
            if (!callbackRegistered) {
                FlowHostAccountDependencyDelegate.registerAccountLifecycleCallback(lifecycleCallback)
                callbackRegistered = true
            }
        }
    }

    /**
     * Runs the action with each listener as its receiver, in list order, on the calling thread.
     */
    private fun forEachListener(listeners: CopyOnWriteArrayList<AccountListener>, action: AccountListener.() -> Unit) {
        listeners.forEach { it.action() }
    }

    private fun tryNotifyLogin(userId: String, secUserId: String) {
        FLogger.i("SaaSAccountDepend", "tryNotifyLogin from host, userId:$userId, secUserId:$secUserId")
        // A new event is built inside the lambda, so each listener gets its own AccountEvent
        // instance rather than a shared one.
        forEachListener(loginListeners) {
            onLogin(
                AccountEvent(
                    state = AccountState.ONLINE,
                    userId = userId,
                    secUserId = secUserId,
                    userAction = UserAction.USER_LOGIN,
                    description = "host login"
                )
            )
        }
    }

    private fun tryNotifyLogout(userId: String, secUserId: String) {
        FLogger.i("SaaSAccountDepend", "tryNotifyLogout from host, userId:$userId, secUserId:$secUserId")
        // Goes to the same list as login events, so every registered listener sees both kinds.
        forEachListener(loginListeners) {
            onLogout(
                AccountEvent(
                    state = AccountState.OFFLINE,
                    userId = userId,
                    secUserId = secUserId,
                    userAction = UserAction.USER_LOGOUT,
                    description = "host logout"
                )
            )
        }
    }

    override fun setAccountCallback(callback: EmptyPlatformMarker?) {
        // No-op
    }

    override fun createLoginPage(fragment: Fragment?): EmptyPlatformFlag? {
        return super<AccountApi>.createLoginPage(fragment)
    }

    /**
     * Registers the host callback even when listener is null; a null listener is simply dropped.
     */
    override fun addLogoutListener(listener: AccountListener?) {
        registerLifecycleCallback()
        listener?.let { loginListeners.add(it) }
    }

    override fun isSubAccount(): Boolean {
        // No-op
        return false
    }

    override fun checkLoginRequired(activity: Activity): Boolean {
        // No-op
        return false
    }

    override fun doAccountBanned(banned: Boolean, source: String?) {
        // No-op
    }

    override fun bindThirdPartyAccount(key: String, value: String, onResult: PlatformMarker) {
        // No-op
    }

    /**
     * Returns only the language part of the default locale, e.g. "en" for en_US, read on every
     * call so locale changes show up.
     */
    override fun getAppLanguage(): String? {
        return Locale.getDefault().language
    }

    override suspend fun isUserBanned(uid: String?): Boolean {
        // No-op
        return false
    }

    override fun isLoginPage(fragment: Fragment): Boolean {
        // No-op
        return false
    }

    override fun isNewUser(): Boolean {
        // No-op
        return false
    }

    override fun getTermsOfServiceUrl(): String {
        return FlowHostAccountDependencyDelegate.getTermsOfServiceUrl()
    }

    override fun getPrivacyPolicyUrl(): String {
        return FlowHostAccountDependencyDelegate.getPrivacyPolicyUrl()
    }

    override fun getUserType(): Int {
        // No-op
        return 1
    }

    override fun getLocalizedText(key: String?): String {
        return super<AccountApi>.getLocalizedText(key)
    }

    override fun removeLogoutListener(listener: AccountListener?) {
        registerLifecycleCallback()
        // remove drops only the first matching entry, so one call undoes one add.
        listener?.let { loginListeners.remove(it) }
    }

    override fun addLoginListener(listener: PermissionMarker) {
        // No-op
    }

    override fun removeLoginListener(listener: PermissionMarker) {
        // No-op
    }

    override fun getNickname(): String {
        return FlowHostAccountDependencyDelegate.getDisplayName()
    }

    override fun shouldShowTerms(sendLog: Boolean): Boolean {
        // No-op
        return false
    }

    override fun isInChina(): Boolean {
        return false
    }

    override fun getTenantId(): String? {
        return null
    }

    override fun getTenantName(): String? {
        return null
    }

    override fun isMinor(): Boolean {
        return false
    }

    override fun isLoggedIn(): Boolean {
        return false
    }

    override fun isAccountBlocked(): Boolean {
        return false
    }

    override fun setNewUser(isNew: Boolean) {
        // No-op
    }

    override fun getUserAvatarUrl(): String {
        // A null avatar from the host becomes an empty string to meet the non-null return type.
        return FlowHostAccountDependencyDelegate.getAvatarUrl() ?: ""
    }

    override fun getSessionId(): String {
        return FlowHostAccountDependencyDelegate.getDoubaoSecUserId()
    }

    override fun getUserId(): String {
        return FlowHostAccountDependencyDelegate.getDoubaoUserId()
    }

    override fun isGuest(): Boolean {
        return false
    }

    override fun getUserName(): String {
        return FlowHostAccountDependencyDelegate.getDisplayName()
    }

    override fun startLogin(
        activity: FragmentActivity,
        from: String,
        scene: String,
        needClearTop: Boolean
    ) {
        // No-op
    }

    override fun showLoginDialog(
        fragment: Fragment,
        extra: Bundle?,
        onSuccess: Function0<Unit>
    ) {
        // No-op
    }

    override fun getAccountToken(): String {
        return FlowHostAccountDependencyDelegate.getDoubaoXTTToken()
    }

    override fun isEnterpriseAccount(): Boolean {
        // The host value is logged on every call before it is returned.
        val isEnterprise = FlowHostAccountDependencyDelegate.isEnterpriseAccount()
        FLogger.i("SaaSAccountDepend", "isEnterpriseAccount:$isEnterprise")
        return isEnterprise
    }

    override fun reportAccountEvent(event: String, loginState: Long, eventParams: Map<String, String>, from: String?) {
        // No-op
    }

    override fun isLogin(): Boolean {
        // Delegates so both login checks always give the same answer.
        return isLoginState()
    }

    override fun isLoginState(): Boolean {
        // Uses the host's business-account answer when it is non-null. Only when it is null does
        // the result come from the auth service's current auth info, taking the negation of its
        // isOk flag.
        return FlowHostAccountDependencyDelegate.isBusinessAccountLoggedIn()
            ?: !GarnoRexAuthServiceDelegate.getAuthInfo().value.isOk()
    }
}
