/*
 * Shared by the restart actions. It picks the crash to judge, reports the action with that crash's
 * type and run count, and filters the given profiles down to those matching the crash. execute in
 * subclasses reads the inherited crashProfiles, so handleCrashProfiles must run first for them to
 * find anything.
 */
package com.norriren.component.safemode.v1.restart.action

import com.norriren.component.safemode.v1.config.CrashProfile
import com.norriren.component.safemode.v1.restart.LastException
import safemode.ActionStatusReporter
import safemode2.SafeModeChecker
import safemode3.RestartStatus

/**
 * Base for the actions run at a restart after crashes. A profile matches the last recorded crash
 * when its type is that crash's and each field it sets equals the crash's (or, for the throwable's
 * message, class and frame, appears in the crash's text); matches are gathered into crashProfiles.
 */
abstract class BaseRestartAction : SafeModeChecker<RestartStatus>() {

    /**
     * Prefers the start-up run's last crash, and falls back to the later run's only when there is
     * none.
     */
    protected fun lastException(status: RestartStatus): LastException? =
        status.startException?.lastException ?: status.commonException?.lastException

    protected fun reportStatus(status: RestartStatus) {
        val last = lastException(status) ?: return
        // The start-up run's count is used whenever that run exists; -1 is reported when neither
        // run is recorded.
        val count = status.startException?.continualExceptionCount
            ?: status.commonException?.continualExceptionCount ?: -1
        ActionStatusReporter.reportActionStatus(name(), last.type.name, count)
    }

    /**
     * Returns true when crashProfiles holds any profile after matches are added. With no last
     * crash, nothing is added and the result is false.
     */
    override fun handleCrashProfiles(target: RestartStatus, crashProfiles: List<CrashProfile>?): Boolean {
        val last = lastException(target) ?: return false
        for (profile in crashProfiles.orEmpty()) {
            if (matches(profile, last)) {
                this.crashProfiles.add(profile)
            }
        }
        return this.crashProfiles.isNotEmpty()
    }

    private fun matches(profile: CrashProfile, last: LastException): Boolean {
        // A missing crash text becomes empty, so a profile that sets any text field cannot match
        // it.
        val crash = last.crash.orEmpty()
        // Example: a JAVA profile with appVersion "7.1" and methodName "onCreate" matches a JAVA
        // crash of version "7.1" (case ignored) whose text contains "onCreate" (case kept). Zero
        // or negative numbers and empty strings in the profile match anything.
        return profile.type == last.type &&
            (profile.appVersion.isNullOrEmpty() || profile.appVersion.equals(last.appVersion, true)) &&
            (profile.updateVersion <= 0 || profile.updateVersion == last.updateVersion) &&
            (profile.osVersion <= 0 || profile.osVersion == last.osVersion) &&
            (profile.threadName.isNullOrEmpty() || profile.threadName.equals(last.threadName, true)) &&
            listOf(profile.detailMessage, profile.throwableClassName, profile.clazzName, profile.methodName)
                .all { it.isNullOrEmpty() || crash.contains(it) }
    }
}
