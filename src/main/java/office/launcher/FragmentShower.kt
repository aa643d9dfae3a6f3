/*
 * The host implements this so the minutes module can show a panel with a config and launch mode in
 * a given fragment manager, then dismiss it by tag.
 */
package office.launcher

import androidx.fragment.app.FragmentManager
import app.minutes.ui.MmPanelConfig
import com.ss.android.lark.miriza.api.base.IMiriZaProtocol
import com.ss.android.lark.miriza.minutes.api.recording.common.data.MmRecordingUILaunchMode

/** The host's way of showing the minutes' panels over its own pages. */
interface FragmentShower : IMiriZaProtocol {
    fun showPanel(fragmentManager: FragmentManager, config: MmPanelConfig, launchMode: MmRecordingUILaunchMode)

    fun dismissPanel(fragmentManager: FragmentManager, tag: String)
}
