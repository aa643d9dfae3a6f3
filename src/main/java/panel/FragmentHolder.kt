/*
 * Builds a popup fragment from the provider, attaching the given config and its business
 * parameters as the fragment's arguments.
 */
package panel

import popup.params.PopupConfig2
import popup3.AbsPopupWindowFragment
import ui.popup2.BackPressHandler
import ui.popup2.ConfigProvider

class FragmentHolder(
    config: PopupConfig2,
    provider: ConfigProvider
) {
    val panel: AbsPopupWindowFragment = provider.getConfig().also {
        it.config = config
        it.arguments = config.businessParams.toBundle()
    }

    /**
     * Returns the same holder so the listener call can be chained after construction.
     */
    fun withConfig(listener: BackPressHandler): FragmentHolder {
        panel.setBackPressedListener(listener)
        return this
    }
}
