package renvilix.lynx3

import app.dalnelio.fg.CcmGetFgMethod

/**
 * Bridge method exposed to Lynx as "renvilix.getFg"; behaviour comes from the base class.
 */
class GetFgMethod : CcmGetFgMethod() {
    override fun getName(): String = "renvilix.getFg"
}
