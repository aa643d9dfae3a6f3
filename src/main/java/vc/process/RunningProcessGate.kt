/*
 * Injectable singleton that reports whether the running process may be used, reading
 * RunningProcessSettings afresh on each call.
 */
package vc.process

import com.ss.android.lark.appcontext.applifecycle.RunningProcessChecker

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RunningProcessGate @Inject constructor() : RunningProcessChecker {
    override fun canUseRunningProcess(): Boolean {
        return RunningProcessSettings.getInstance().isRunningProcessEnabled()
    }
}
