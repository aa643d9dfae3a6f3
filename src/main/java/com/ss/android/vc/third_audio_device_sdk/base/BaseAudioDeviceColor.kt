package com.ss.android.vc.third_audio_device_sdk.base

/** The colour of an audio device's shell. */
enum class BaseAudioDeviceColor
