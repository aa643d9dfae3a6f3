/*
 * Declares a single callback that runs an action for a given quick-launch item.
 */
package preview.params

import quicklaunch.bar.QuickLaunchItem

interface ActionRunner {
    fun run(action: () -> Unit, item: QuickLaunchItem)
}
