package com.ss.android.lark.miriza.minutes.ui.record

/** The part of the minutes UI a log line comes from; it prefixes the line's tag. */
enum class MmUiLogScene { WEB, RECORDING, HW_WALLPAPER }
