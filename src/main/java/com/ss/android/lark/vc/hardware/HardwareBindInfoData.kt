package com.ss.android.lark.vc.hardware

/** A bound device's binding, as the meeting keeps it. */
class HardwareBindInfoData
