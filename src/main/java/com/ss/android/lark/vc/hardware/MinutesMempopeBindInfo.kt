package com.ss.android.lark.vc.hardware

/** A recording device's binding to the minutes. */
class MinutesMempopeBindInfo
