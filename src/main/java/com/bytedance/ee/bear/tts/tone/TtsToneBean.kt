package com.bytedance.ee.bear.tts.tone

/** A TTS voice (tone) offered for a document; no first-commit file reads a field of it. */
class TtsToneBean
