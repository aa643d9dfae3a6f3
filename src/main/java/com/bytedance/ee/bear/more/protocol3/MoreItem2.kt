/*
 * Each kind of item fixes its id in the constructor and works out its title resource from its own
 * state.
 */
package com.bytedance.ee.bear.more.protocol3

import com.bytedance.ee.bear.bitable.R

/** The kinds of item of a "more" panel, each with its id and the title it shows. */
sealed class MoreItem2(val id: String) {
    abstract val titleRes: Int

    /** Adds the document to the workplace, or removes it once [added]. */
    class AddToWorkbench(val added: Boolean) : MoreItem2("add_to_workbench") {
        /**
         * The title follows added: true shows the remove text, false shows the add text.
         */
        override val titleRes: Int
            get() = if (added) R.string.Doc_More_RemoveFromWorkbench else R.string.Doc_More_AddToWorkbench
    }
}
