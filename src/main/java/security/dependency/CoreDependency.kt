/*
 * Declares the single hook that opens the main window for a given URL.
 */
package security.dependency

import android.content.Context
import android.os.Bundle

interface CoreDependency {

    fun launchMainWindow(context: Context, appUrl: String, bundle: Bundle)
}
