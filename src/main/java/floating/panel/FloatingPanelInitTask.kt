package floating.panel

import flowtask.TaskKey2

/**
 * The start task for the floating panel's set-up. Other tasks' providers order themselves against it by its key
 * ("floating_panel_init") in the task flow.
 */
class FloatingPanelInitTask {
    companion object {
        private val KEY = TaskKey2("floating_panel_init")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
