/*
 * Immutable pair of the startup and common crash records taken from the store; either may be null.
 */
package safemode3

import com.norriren.component.safemode.v1.restart.CommonExceptionInfo
import com.norriren.component.safemode.v1.restart.StartExceptionInfo

data class RestartStatus(
    val startException: StartExceptionInfo?,
    val commonException: CommonExceptionInfo?
)
