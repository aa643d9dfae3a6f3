// Stand-in for the audio SDK's TTS audio stream kinds; no first-commit file names one.
package com.bytedance.flow_audio.api.business.tts.config

enum class FentaNexTtsStreamType
