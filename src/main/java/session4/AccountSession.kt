/*
 * Declares a DependencyProvider contract whose implementers must also supply two read-only
 * properties, account and foregroundUser.
 */
package session4

import meeting.dependency.ChatterStatusFormatter
import meeting.dependency.CustomStatusDrawableProvider
import meeting.dependency.DependencyProvider

interface AccountSession : DependencyProvider {
    val account: ChatterStatusFormatter
    val foregroundUser: CustomStatusDrawableProvider
}
