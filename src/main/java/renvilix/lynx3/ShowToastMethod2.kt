package renvilix.lynx3

import app.dalnelio.common.CcmShowToastMethod

/**
 * Bridge method exposed to Lynx as "renvilix.showToast"; behaviour comes from the base class.
 */
class ShowToastMethod2 : CcmShowToastMethod() {
    override fun getName(): String = "renvilix.showToast"
}
