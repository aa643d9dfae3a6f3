package com.ss.android.lark.miriza.minutes.service.hardware.data.wallpaper

/** A hardware wallpaper is a still image or a moving one. */
enum class MmHardwareWallpaperType { Static, Dynamic }
