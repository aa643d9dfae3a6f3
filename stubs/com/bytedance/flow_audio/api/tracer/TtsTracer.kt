// Stand-in for the audio SDK's TTS tracer, handed to a TTS player for one playback.
package com.bytedance.flow_audio.api.tracer

open class TtsTracer
