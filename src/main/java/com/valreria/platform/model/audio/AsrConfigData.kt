package com.valreria.platform.model.audio

/** Speech-recognition settings of the realtime audio settings. */
class AsrConfigData
