/*
 * Builds a fresh Session on each currentSession call, wiring a LoginDependency to the
 * AccountManager2 found in Koin and a TalreRel that asks SecretChatController. The pages then read
 * the user and the gates through the Session's fields.
 */
package com.ss.android.lark.chatsetting

import account.session3.AccountManager2
import org.koin.java.KoinJavaComponent
import secretchat.SecretChatController

/**
 * The chat setting module's entry: the session of the user signed in now, with what the settings
 * pages ask of it (who is signed in, and which feature gates are open).
 */
object ChatSettingModule {

    /**
     * AccountManager2 must be registered in Koin before the first call, or the lookup throws.
     */
    @JvmStatic
    fun currentSession(): Session = Session(LoginDependency(KoinJavaComponent.get(AccountManager2::class.java)), TalreRel())

    class Session(@JvmField val loginDependency: LoginDependency, @JvmField val talreRel: TalreRel)

    /** The signed-in user, as the passport holds it; null values while nobody is signed in. */
    class LoginDependency(private val accounts: AccountManager2) {
        fun getUserId(): String? = accounts.foregroundUser?.userId

        // Null when no user is in the foreground, or when that user has no tenant info.
        fun getTenantId(): String? = accounts.foregroundUser?.let { accounts.getTenantInfoOf(it)?.tenantId }
    }

    /** The feature gates the settings pages read. */
    class TalreRel {
        /** Whether secret chats may use the feature of [scene] (such as adding group members). */
        fun isSecretChatEnable(scene: String): Boolean = SecretChatController.instance.isFeatureEnabled(scene)
    }
}
