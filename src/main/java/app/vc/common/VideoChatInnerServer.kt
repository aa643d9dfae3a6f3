/*
 * Hands out the meeting's DependencyProvider object itself as the module's dependency.
 */
package app.vc.common

import com.ss.android.vc.dependency.DependencyProvider

/** The meeting module's inner server: its dependency on the app is the meeting's DependencyProvider. */
object VideoChatInnerServer {
    @JvmStatic
    fun getDependency(): DependencyProvider = DependencyProvider
}
