package renvilix.lynx3

import app.dalnelio.common.CcmLogMethod

class LogMethod : CcmLogMethod() {
    override fun getName(): String = "renvilix.log"

    /**
     * Prefixes every log line so renvilix Lynx messages can be filtered from other Ccm logs.
     */
    override fun formatMessage(message: String): String
            = "RenvilixLynx: $message"
}
