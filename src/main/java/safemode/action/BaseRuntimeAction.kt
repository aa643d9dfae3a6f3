/*
 * Decides whether a Java crash matches a configured crash profile, and serves as the base of the
 * recovery actions in this package. handleCrashProfiles keeps only JAVA-type profiles, runs each
 * through matchProfile and appends every match to the inherited crashProfiles list, which the
 * subclasses' execute methods then read. Matching narrows in three stages: the environment fields,
 * then the throwable's message and class, then a class-and-method frame searched through the cause
 * chain.
 */
package safemode.action

import android.text.TextUtils
import app.safemode.monitor.JavaExceptionInfo
import com.norriren.component.safemode.v1.base.BaseExceptionInfo
import com.norriren.component.safemode.v1.config.CrashProfile
import com.ss.android.lark.log.Log
import listutils.addToArrayList
import safemode2.SafeModeChecker

abstract class BaseRuntimeAction : SafeModeChecker<JavaExceptionInfo>() {

    /**
     * Subclasses that let the app keep running after a match override this to return true; the
     * base answer is false.
     */
    open fun isRecoverable(): Boolean = false
    override fun handleCrashProfiles(runtimeMetaInfo: JavaExceptionInfo, profiles: List<CrashProfile>?): Boolean {
        // Matches are appended and the list is never cleared here, so the result also counts
        // entries left over from earlier calls.
        for (profile in profiles.orEmpty()) {
            if (profile.type != BaseExceptionInfo.Type.JAVA) continue
            val makeOf = matchProfile(runtimeMetaInfo, profile)
            if (makeOf != null) {
                crashProfiles.addToArrayList(makeOf)
            }
        }
        Log.i(safeModeKey, "match profile size:" + crashProfiles.size)
        return crashProfiles.isNotEmpty()
    }

    private fun matchProfile(runtimeMetaInfo: JavaExceptionInfo, profile: CrashProfile): CrashProfile? {
        // Each profile filter is a wildcard when it is empty text or a number that is not
        // positive. A filter that is set must equal the crash's value, with text compared ignoring
        // case. A crash with no throwable never matches.
        return when {
            !TextUtils.isEmpty(profile.appVersion) && !profile.appVersion.equals(runtimeMetaInfo.appVersion, true) -> null
            profile.updateVersion > 0 && profile.updateVersion != runtimeMetaInfo.updateVersion -> null
            profile.osVersion > 0 && runtimeMetaInfo.osVersion != profile.osVersion -> null
            !TextUtils.isEmpty(profile.threadName) && !profile.threadName.equals(runtimeMetaInfo.threadName, true) -> null
            !TextUtils.isEmpty(profile.processName) && !profile.processName.equals(runtimeMetaInfo.processName, true) -> null
            runtimeMetaInfo.throwable != null -> let {
                if (matchThrowable(profile, runtimeMetaInfo.throwable!!)) profile
                else
                    null
            }
            else -> null
        }
    }

    private fun matchThrowable(
        profile: CrashProfile,
        throwable: Throwable
    ): Boolean {
        return when {
            // Message and class name must equal the whole string, ignoring case; the class
            // compared is the throwable's runtime class.
            !TextUtils.isEmpty(profile.detailMessage) && !profile.detailMessage.equals(throwable.message, true) -> false
            !TextUtils.isEmpty(profile.throwableClassName) && !profile.throwableClassName.equals(throwable::class.java.name, true) -> false
            // A profile needs both a class name and a method name to match; with either one
            // missing it matches nothing, whatever its other fields hold.
            TextUtils.isEmpty(profile.clazzName) && TextUtils.isEmpty(profile.methodName) -> false
            !TextUtils.isEmpty(profile.clazzName) && !TextUtils.isEmpty(profile.methodName) -> matchCauseChain(
                profile,
                throwable
            )
            else -> false
        }
    }

    private fun matchStackTrace(profile: CrashProfile, stackTraceElements: Array<StackTraceElement>?): Boolean {
        if (stackTraceElements.isNullOrEmpty()) return false
        // Returns true at the first frame whose class and method both equal the profile's,
        // ignoring case.
        for (trace in stackTraceElements) {
            if (!TextUtils.isEmpty(profile.clazzName) && !profile.clazzName.equals(trace.className, true)) {
                continue
            }
            if (!TextUtils.isEmpty(profile.methodName) && !profile.methodName.equals(trace.methodName, true)) {
                continue
            }
            return true
        }
        return false
    }

    private fun matchCauseChain(profile: CrashProfile, throwable: Throwable?): Boolean {
        // Walks the throwable, then its cause, and so on. Example: a profile has a.B and run, the
        // top throwable has no such frame but its cause has a.B.run, so the second call returns
        // true. A throwable with an empty stack trace ends the walk with false without checking
        // its cause.
        val stackTrace = throwable ?: return false
        if (stackTrace.stackTrace.isNullOrEmpty()) return false
        if (matchStackTrace(profile, stackTrace.stackTrace)) return true
        else return matchCauseChain(profile, stackTrace.cause)
    }
}
