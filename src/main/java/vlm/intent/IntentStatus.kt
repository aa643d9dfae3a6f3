/*
 * Lists the states of an intent request, and only Failure carries an optional error message.
 */
package vlm.intent

sealed class IntentStatus {
    object Idle : IntentStatus()

    object Processing : IntentStatus()

    object Success : IntentStatus()

    data class Failure(val errorMsg: String? = null) : IntentStatus()
}
