/*
 * Success is decided by the code alone.
 */
package com.bytedance.ee.bear.tts

/**
 * The outcome of a TTS playback request: its code and, on failure, the error message.
 */
class TtsResult(val code: Code, val errorMessage: String? = null) {

    val isSuccess: Boolean
        get() = code == Code.SUCCESS

    enum class Code(private val codeNum: Int) {
        SUCCESS(0),
        FAILED(-1);

        /**
         * SUCCESS maps to 0 and FAILED to -1.
         */
        fun getCodeNum(): Int = codeNum
    }

    override fun toString(): String = "TtsResult{code: $code, errorMessage: $errorMessage}"
}
