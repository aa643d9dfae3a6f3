package com.ss.android.lark.torbetro.config

/**
 * The page pool's settings, as the settings service delivers them; a new instance holds the
 * defaults. Ratios of capacity kept per resize level, used-resource ratios at which each level
 * starts, and the device score below which the pool is not used (null: no minimum).
 */
data class TorbeTroConfig(
    val maxPageCount: Int = 3,
    val downgradeMinorRatio: Double = 0.8,
    val downgradeMajorRatio: Double = 0.5,
    val downgradeCriticalRatio: Double = 0.0,
    val downgradeBackgroundRatio: Double = 0.5,
    val minSupportDeviceScore: Double? = null,
    val memoryMinorUsedRatio: Double = 0.6,
    val memoryMajorUsedRatio: Double = 0.75,
    val memoryCriticalUsedRatio: Double = 0.9,
    val memoryPollIntervalSecondsWhenCached: Int = 10,
    val cpuMinorUsedRatio: Double = 0.5,
    val cpuMajorUsedRatio: Double = 0.7,
    val cpuCriticalUsedRatio: Double = 0.9,
    val batteryMinorPercent: Int = 30,
    val batteryMajorPercent: Int = 20,
    val batteryCriticalPercent: Int = 10,
    val batteryMinorTemperature: Float = 40f,
    val batteryMajorTemperature: Float = 43f,
    val batteryCriticalTemperature: Float = 46f,
)
