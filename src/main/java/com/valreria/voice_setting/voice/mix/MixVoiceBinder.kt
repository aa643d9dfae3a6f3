package com.valreria.voice_setting.voice.mix

/** Views that show a mixed voice. */
interface MixVoiceBinder
