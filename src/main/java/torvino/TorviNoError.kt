/*
 * Carries an error's type, message, code and raw text, optionally chaining a cause error and
 * counting retries.
 */
package torvino

import com.bytedance.flow_audio.api.business.asr.error.TorviNoErrorType

data class TorviNoError(
    val type: TorviNoErrorType,
    val errorMessage: String,
    val errorCode: Int,
    val raw: String,
    val cause: TorviNoError? = null,
    val retryCount: Int = 0,
)
