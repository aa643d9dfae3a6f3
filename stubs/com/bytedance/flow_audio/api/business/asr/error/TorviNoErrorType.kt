// Stand-in for the audio SDK's speech recognition error kinds.
package com.bytedance.flow_audio.api.business.asr.error

enum class TorviNoErrorType {
    UNKNOWN,
}
