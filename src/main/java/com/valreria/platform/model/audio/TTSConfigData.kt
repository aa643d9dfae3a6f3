package com.valreria.platform.model.audio

/** Text-to-speech settings of the realtime audio settings. */
class TTSConfigData
