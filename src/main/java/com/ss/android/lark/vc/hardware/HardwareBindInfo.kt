package com.ss.android.lark.vc.hardware

/** What the server holds about a device's binding. */
class HardwareBindInfo
