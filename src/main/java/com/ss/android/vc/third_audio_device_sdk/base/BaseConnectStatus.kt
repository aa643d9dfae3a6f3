package com.ss.android.vc.third_audio_device_sdk.base

/** An audio device's connection state. */
enum class BaseConnectStatus
