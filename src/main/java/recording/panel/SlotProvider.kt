/*
 * Implements EvraVio by handing panel and toast requests to RecordingStyleProviders, resolving the
 * user scope, launch mode, fragment manager and log tag lazily through the supplied lambdas on
 * every call. Each method wraps the provider call in runCatching, so exceptions are logged rather
 * than thrown. The panel methods return true only when the call did not throw and a FragmentShower
 * protocol is registered in the user scope. The toast method returns the provider's own result.
 */
package recording.panel

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.minutes.ui.MmPanelConfig
import app.minutes.ui.MmToastConfig
import com.ss.android.lark.miriza.api.base.IMiriZaProtocol
import com.ss.android.lark.miriza.minutes.api.recording.common.data.MmRecordingUILaunchMode
import com.ss.android.lark.miriza.minutes.service.foundation.userscope.MmUserScope
import com.ss.android.lark.miriza.minutes.service.recording.common.core.MmRecordingSession
import com.ss.android.lark.miriza.minutes.ui.record.MmUiLogScene
import com.ss.android.lark.miriza.minutes.ui.service.RecordingStyleProviders
import office.launcher.FragmentShower
import recording.log.MmLogger

/**
 * 把面板 / Toast slot provider 封装为 [EvraVio]。
 */
internal class SlotProvider(
    private val userScopeProvider: () -> MmUserScope,
    private val launchModeProvider: () -> MmRecordingUILaunchMode,
    private val fragmentManagerProvider: () -> FragmentManager,
    private val sessionProvider: () -> MmRecordingSession,
    private val logTagProvider: () -> String
) : EvraVio {

    /**
     * Checks whether the current user scope has a protocol registered for T. The reified type lets
     * callers write hasHostProvider<FragmentShower>() without passing a Class.
     */
    private inline fun <reified T : IMiriZaProtocol> hasHostProvider(): Boolean {
        return userScopeProvider().getProtocol(T::class.java) != null
    }

    override fun showPanel(config: MmPanelConfig): Boolean {
        // The host check runs before the provider call and does not gate it, so the panel is still
        // attempted when no host is present.
        val hostProviderReady = hasHostProvider<FragmentShower>()
        // Any exception from resolving the provider or showing the panel is captured here and
        // never reaches the caller.
        val providerResult = runCatching {
            RecordingStyleProviders.panelProvider(
                userScope = userScopeProvider(),
                uiLaunchMode = launchModeProvider()
            ).showWithListener(fragmentManagerProvider(), config)
        }
        providerResult.exceptionOrNull()?.let { e ->
            MmLogger.appLog.d(
                MmUiLogScene.RECORDING,
                "slotShowPanel",
                "resolved provider failed e=$e",
                tag = logTagProvider()
            )
        }
        // A missing host is logged as a warning, while a provider exception is logged only at
        // debug level.
        if (!hostProviderReady) {
            MmLogger.appLog.w(
                MmUiLogScene.RECORDING,
                "slotShowPanel",
                "host provider missing",
                tag = logTagProvider()
            )
        }
        // Both conditions must hold. For example, if showWithListener returns normally but no
        // FragmentShower is registered, the result is false.
        val managedByHost = providerResult.isSuccess && hostProviderReady
        return managedByHost
    }

    override fun dismissPanel(tag: String): Boolean {
        val hostProviderReady = hasHostProvider<FragmentShower>()
        val providerResult = runCatching {
            // Resolves the panel provider the same way as showPanel and passes it the fragment
            // manager and the caller's tag.
            RecordingStyleProviders.panelProvider(
                userScope = userScopeProvider(),
                uiLaunchMode = launchModeProvider()
            ).showWithTag(fragmentManagerProvider(), tag)
        }
        providerResult.exceptionOrNull()?.let { e ->
            MmLogger.appLog.d(
                MmUiLogScene.RECORDING,
                "slotDismissPanel",
                "resolved provider failed e=$e",
                tag = logTagProvider()
            )
        }
        if (!hostProviderReady) {
            MmLogger.appLog.w(
                MmUiLogScene.RECORDING,
                "slotDismissPanel",
                "host provider missing",
                tag = logTagProvider()
            )
        }
        // The result is computed with the same rule as showPanel: no exception and the host
        // protocol present.
        val managedByHost = providerResult.isSuccess && hostProviderReady
        return managedByHost
    }

    override fun showToast(context: Context, config: MmToastConfig): Boolean {
        val showResult = runCatching {
            RecordingStyleProviders.showToast(
                userScope = userScopeProvider(),
                uiLaunchMode = launchModeProvider(),
                context = context,
                config = config
            )
        }
        showResult.exceptionOrNull()?.let { e ->
            MmLogger.appLog.d(
                MmUiLogScene.RECORDING,
                "slotShowToast",
                "resolved provider failed e=$e",
                tag = logTagProvider()
            )
        }
        // Returns the provider's Boolean when the call succeeds, and false when it threw.
        return showResult.getOrDefault(false)
    }

}
