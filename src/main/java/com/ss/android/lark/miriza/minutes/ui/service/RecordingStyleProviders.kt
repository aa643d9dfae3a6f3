/*
 * Builds per-user, per-launch-mode helpers for the recording page. Panels go through the
 * FragmentShower protocol taken from the user's MmUserScope, together with the launch mode. Toasts
 * are shown directly with Android's Toast.
 */
package com.ss.android.lark.miriza.minutes.ui.service

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.minutes.ui.MmPanelConfig
import app.minutes.ui.MmToastConfig
import com.ss.android.lark.miriza.minutes.api.recording.common.data.MmRecordingUILaunchMode
import com.ss.android.lark.miriza.minutes.service.foundation.userscope.MmUserScope
import office.launcher.FragmentShower

/** How the recording page shows its panels and toasts for a user and launch mode. */
object RecordingStyleProviders {

    /** Shows a recording panel, or (by its tag) takes it down. */
    interface PanelProvider {
        fun showWithListener(fragmentManager: FragmentManager, config: MmPanelConfig)

        fun showWithTag(fragmentManager: FragmentManager, tag: String)
    }

    /** Panels go through the host's [FragmentShower]; with none registered they are left to the caller. */
    fun panelProvider(userScope: MmUserScope, uiLaunchMode: MmRecordingUILaunchMode): PanelProvider {
        // Looked up once, when the provider is built; a FragmentShower registered in the scope
        // later isn't seen by this provider.
        val shower = userScope.getProtocol(FragmentShower::class.java)
        return object : PanelProvider {
            override fun showWithListener(fragmentManager: FragmentManager, config: MmPanelConfig) {
                // The launch mode the provider was built with goes with every panel; with no
                // shower, the call does nothing.
                shower?.showPanel(fragmentManager, config, uiLaunchMode)
            }

            override fun showWithTag(fragmentManager: FragmentManager, tag: String) {
                // Takes down the panel with that tag through the shower, and does nothing when
                // there is no shower.
                shower?.dismissPanel(fragmentManager, tag)
            }
        }
    }

    /** Shows the toast; true once shown, false for one with no text. */
    fun showToast(userScope: MmUserScope, uiLaunchMode: MmRecordingUILaunchMode, context: Context, config: MmToastConfig): Boolean {
        if (config.text.isEmpty()) return false
        // config.long picks LENGTH_LONG and anything else LENGTH_SHORT; the toast is shown right
        // away in context.
        Toast.makeText(context, config.text, if (config.long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
        return true
    }
}
