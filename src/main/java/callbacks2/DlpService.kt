/*
 * getDlpMessage accepts a null token and passes "" to getDlpTip, so implementations only get
 * non-null tokens.
 */
package callbacks2

/**
 * Data-loss prevention: when the tenant's policy refused an action on a document, the tip to show
 * for it; "" when the error was not a policy refusal.
 */
interface DlpService {
    fun getDlpTip(token: String, action: String, errorCode: Int): String

    fun getDlpMessage(token: String?, action: String, errorCode: Int): String = getDlpTip(token ?: "", action, errorCode)
}
