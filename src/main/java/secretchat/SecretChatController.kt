/*
 * Decides whether secret chat is available by reading feature switches and user config through
 * service singletons each time a property is read; nothing is cached. isFeatureEnabled applies its
 * checks in a fixed order with early returns, so the lean-mode and SChat switches override the
 * user and backend settings. isChatSupported and the profile config answer separate entry-point
 * questions from their own switches. instance returns one controller, created lazily and held in a
 * nested object.
 */
package secretchat

import app.chat.service.ChatFeatureConfig
import app.log4.LoggerProxy
import com.bytedance.lark.pb.basic.v1.AppConfig
import com.ss.android.lark.ServiceLocator
import com.ss.android.lark.syvoria.SyvoRiaModule
import com.ss.android.lark.larkconfig.userconfig.AppUserConfigService
import com.ss.android.lark.larkconfig.userconfig.UserConfigManager
import userconfig.UserConfigInfo

/**
 * 密聊 fg 控制：
 * 1. 精简模式关闭密聊时关闭
 * 2. SChat fg 开启时开启
 * 3. 用户级配置关闭时关闭
 * 4. 否则迁移 fg 开启时按后端下发的密聊状态判断，关闭时按 secretchat.main fg 判断
 */
class SecretChatController : ChatFeatureConfig {

    /**
     * 后端下发的密聊状态，无配置时关闭
     */
    private val isCryptoChatAllowed: Boolean
        get() {
            val info: UserConfigInfo? = AppUserConfigService.getInstance().getUserConfigInfo();
            // The backend state is compared by its numeric value against the ALLOW enum constant.
            return info != null && info.getCryptoChatState() == AppConfig.CryptoChatState.ALLOW.getValue();
        }

    /**
     * SChat，总闸门
     */
    private val isSChatFgOn: Boolean
        get() {
            return SyvoRiaModule.getSyvoRiaService().isCurrentEnable("schat.main")
        }

    /**
     * 查看用户级feature
     */
    private val isUserSecretChatEnabled: Boolean
        get() {
            // Reads from UserConfigManager's store rather than from AppUserConfigService, as
            // isCryptoChatAllowed does; null info counts as disabled.
            val info: UserConfigInfo? = UserConfigManager.getInstance().getUserConfigStore().getUserConfigInfo();
            return info?.isSecretChatEnabled() ?: false;
        }

    /**
     * 密聊权限控制迁移 fg
     */
    private val isMigrateFgOn: Boolean
        get() {
            return SyvoRiaModule.getSyvoRiaService().isEnable("lark.client.secretchat_priviledge_control.migrate");
        }

    private val isSecretChatMainFgOn: Boolean
        get() {
            return SyvoRiaModule.getSyvoRiaService().isEnable("secretchat.main")
        }

    override val isChatSupported: Boolean
        get() {
            // When cfc.chat.setting is on it decides the answer; otherwise the older switch
            // decides, and each branch logs which one was used.
            return if (SyvoRiaModule.getSyvoRiaService().isCurrentEnable("cfc.chat.setting")) {
                LoggerProxy.i(TAG, "scene: create secretChat by chat open by SChat")
                true
            } else {
                val enabled = SyvoRiaModule.getSyvoRiaService().isEnable("im.chat.secure.create.from.chat.setting")
                LoggerProxy.i(TAG, "scene: create secretChat by chat enable $enabled by old fg")
                enabled
            }
        }

    // profile cta 单独实现
    override val profileChatConfig: ChatFeatureConfig.ProfileChatConfig
        get() = ProfileSecretChatFg()

    override fun isFeatureEnabled(scene: String?): Boolean {
        // Lean mode off for secretChat disables the feature before any other switch is read,
        // including SChat.
        if (!ServiceLocator.getDependency().renviVoSwitch.isOn("secretChat")) {
            LoggerProxy.i(TAG, "scene: ${scene ?: "unknown"} secret chat close by lean mode off")
            return false
        }
        // SChat on enables the feature whatever the user config and the migrate switch say.
        if (isSChatFgOn) {
            LoggerProxy.i(TAG, "scene: ${scene ?: "unknown"} secret chat open by SChat")
            return true
        }
        // This is the only outcome that returns without a log line.
        if (!isUserSecretChatEnabled) {
            return false
        }
        // Example: user enabled, migrate on and crypto state ALLOW gives true even when
        // secretchat.main is off; with migrate off, only secretchat.main decides.
        val migrateFgEnabled = isMigrateFgOn
        val enabled: Boolean = if (migrateFgEnabled) {
            val result = isCryptoChatAllowed
            LoggerProxy.i(TAG, "scene: ${scene ?: "unknown"} secret chat enable: $result on secretchat migrate is on")
            result
        } else {
            val result = isSecretChatMainFgOn
            LoggerProxy.i(TAG, "scene: ${scene ?: "unknown"} secret chat enable: $result by secretchat.main fg controll")
            result
        }
        return enabled
    }

    /**
     * Both answers come straight from current-enable switches and are logged on every call.
     */
    private class ProfileSecretChatFg : ChatFeatureConfig.ProfileChatConfig {

        override fun isProfileSChatLongEnterDisable(): Boolean {
            val enable = SyvoRiaModule.getSyvoRiaService().isCurrentEnable("im.chat.secure.function.disable")
            LoggerProxy.i(TAG, "scene: Profile CTA enter secretChat disable $enable")
            return enable
        }

        override fun isProfileSChatUnavailableToast(): Boolean {
            val enable = SyvoRiaModule.getSyvoRiaService().isCurrentEnable("im.chat.secure.unavailable.toast")
            LoggerProxy.i(TAG, "scene: Profile CTA show unavailable use sChat toast enable: $enable")
            return enable
        }
    }

    /**
     * Kotlin initialises this object on first access, so the controller is created lazily, once.
     */
    private object SingletonHolder {
        val instance = SecretChatController()
    }

    companion object {
        private const val TAG = "SecretFgController"

        @JvmStatic
        val instance: SecretChatController
            get() = SingletonHolder.instance
    }
}
