package com.bytedance.ee.bear.tts.tone

/** A TTS voice (tone) offered for a document, named by its id. */
class TtsToneBean(val toneId: String? = null)
