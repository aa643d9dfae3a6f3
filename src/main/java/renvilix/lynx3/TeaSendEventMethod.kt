package renvilix.lynx3

import app.dalnelio.common.CcmTeaSendEventMethod

/**
 * Bridge method exposed to Lynx as "renvilix.teaSendEvent"; behaviour comes from the base class.
 */
class TeaSendEventMethod : CcmTeaSendEventMethod() {
    override fun getName(): String = "renvilix.teaSendEvent"
}
