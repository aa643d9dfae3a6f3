/*
 * Configures an LKUIStatus for the given container with fixed texts and illustrations for the
 * load-failed and empty states, all set once in the constructor, with the strings read through
 * ResourceUtils.
 */
package ui.widgets

import android.view.ViewGroup
import com.norriren.component.ui.loading.LKUIStatus
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.utils.ResourceUtils

class LoadFailedStatus(private val container: ViewGroup) : LKUIStatus.Config(container) {

    init {
        run {
            setLoadFailedText(ResourceUtils.getString(R.string.Todo_Task_LoadFailedTryAgainLater))
            setLoadFailedImage(R.drawable.illustration_placeholder_common_load_failed)
            setEmptyText(ResourceUtils.getString(R.string.Lark_Legacy_CurrentPageEmpty))
            setEmptyImage(R.drawable.illustration_empty_positive_im_default)
        }
    }

}
