/*
 * A process-wide holder. The flag and the config are volatile, so a write on one thread is seen by
 * readers on others. Profiles sit in a concurrent map keyed by action name.
 */
package com.norriren.component.safemode.v1.config

/**
 * Safe mode settings: whether it is on, the crash gaps of the restart side and the crash profiles
 * of each action, by the action's name.
 */
object SafeModeConfigManager {

    /**
     * @param startExceptionTimeGap ms after start within which a crash is a start-up crash
     * @param continualExceptionTimeGap ms within which a crash follows the last one in a run
     */
    class Config(val startExceptionTimeGap: Long = 10_000, val continualExceptionTimeGap: Long = 60_000)

    @Volatile
    var isSafeModeEnabled: Boolean = true

    @Volatile
    var config: Config = Config()

    private val crashProfiles = java.util.concurrent.ConcurrentHashMap<String, List<CrashProfile>>()

    fun setCrashProfiles(actionName: String, profiles: List<CrashProfile>) {
        // Replaces any earlier list for that name instead of merging with it.
        crashProfiles[actionName] = profiles
    }

    /**
     * Returns null when no list was set for the name.
     */
    fun getCrashProfiles(actionName: String): List<CrashProfile>? = crashProfiles[actionName]
}
