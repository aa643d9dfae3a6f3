package com.valreria.voice_setting.voice.bean

/** Why a voice list is requested: the first load. */
enum class RequestType { INIT }
