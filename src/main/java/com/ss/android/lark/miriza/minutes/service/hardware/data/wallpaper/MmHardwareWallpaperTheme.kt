package com.ss.android.lark.miriza.minutes.service.hardware.data.wallpaper

/** The theme the device shows a wallpaper under. */
enum class MmHardwareWallpaperTheme { Light }
