/*
 * Base for safe-mode checks: checkSafeMode runs the subclass's execute, and the target's name
 * selects its configured crash profiles and its key.
 */
package safemode2

import android.content.Context
import com.norriren.component.safemode.v1.config.CrashProfile
import com.norriren.component.safemode.v1.config.SafeModeConfigManager

abstract class SafeModeChecker<T> : SafeModeTarget<T> {

    protected val crashProfiles = arrayListOf<CrashProfile>()

    fun checkSafeMode(target: T, context: Context): Boolean {
        val ret = this.execute(target, context)
        // Empties the shared list after every run, so profiles collected during execute never
        // carry into the next check.
        crashProfiles.clear()
        return ret
    }

    fun checkCrashProfiles(target: T): Boolean {
        return handleCrashProfiles(
            target,
            SafeModeConfigManager.getCrashProfiles(name())
        )
    }

    abstract fun execute(target: T, context: Context): Boolean

    abstract fun handleCrashProfiles(
        target: T,
        crashProfiles: List<CrashProfile>?,
    ): Boolean

    /**
     * For a name of "camera", this yields "safe_mode_camera".
     */
    val safeModeKey: String
        get() = "safe_mode_" + name()
}
