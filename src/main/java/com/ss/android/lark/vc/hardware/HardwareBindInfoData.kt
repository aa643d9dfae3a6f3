package com.ss.android.lark.vc.hardware

/** A bound device's binding, as the meeting keeps it: the device's unique id. */
class HardwareBindInfoData(val uniqueId: String? = null)
