package renvilix.lynx3

import ccm.bridge2.CcmGetSettingsMethod

/**
 * Bridge method exposed to Lynx as "renvilix.getSettings"; behaviour comes from the base class.
 */
class GetSettingsMethod2 : CcmGetSettingsMethod() {
    override fun getName(): String = "renvilix.getSettings"
}
