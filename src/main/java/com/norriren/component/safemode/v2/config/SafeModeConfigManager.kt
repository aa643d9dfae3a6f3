/*
 * Holds one CrashConfig that is replaced as a whole. The volatile field lets a config set on one
 * thread be seen by readers on others.
 */
package com.norriren.component.safemode.v2.config

/**
 * Safe mode 2.0 settings: how long a crash count lives and what counts as a start-up crash.
 */
object SafeModeConfigManager {

    /**
     * @param expiredTimeGap hours a continuous-crash count lives after its last crash
     * @param startExceptionTimeGap seconds after start within which a crash counts as a start-up crash
     */
    class CrashConfig(val expiredTimeGap: Long = 24, val startExceptionTimeGap: Long = 10)

    /**
     * Until a config is set, the defaults are 24 hours and 10 seconds.
     */
    @Volatile
    private var crashConfig: CrashConfig = CrashConfig()

    fun getCrashConfig(): CrashConfig = crashConfig

    fun setCrashConfig(config: CrashConfig) {
        crashConfig = config
    }
}
