/*
 * Adapts passport services to the AccountService2 contract. Login state comes from whether the
 * stored encrypt key is valid. Clearing the session logs out with an empty-encrypt-key reason, and
 * the user id is read from the foreground user.
 */
package passport.bridge

import account.AccountService2
import android.content.Context
import com.ss.android.lark.passport.infra.service.ServiceFinder
import com.ss.android.lark.passport.infra.util.security.EncryptKeyStore
import com.ss.android.lark.passport.signinsdk_api.feature.listener.logout.LogoutReason
import logout.LogoutScene

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PassportEncryptKeyHandler @Inject constructor() : AccountService2 {
    override fun isLoggedIn(): Boolean = EncryptKeyStore.get().valid
    override fun clearSession(context: Context) {
        // The logout carries the encrypt-key-empty reason and a scene built from a fixed string;
        // the last argument is passed as null.
        ServiceFinder.getLogoutService().logout(
            context,
            LogoutReason.ENCRYPT_KEY_EMPTY,
            LogoutScene.FACTORY.fromScene("passport_encrypt_key_empty"),
            null
        )
    }

    /**
     * Null when there is no foreground user.
     */
    override fun getCurrentUserId(): String? = ServiceFinder.getUserService().getForegroundUser()?.userId
}
