package com.ss.android.lark.vc.hardware

/** How far a device's unbinding has got. */
enum class HardwareDeviceUnbindState
