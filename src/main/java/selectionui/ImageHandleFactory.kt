/*
 * Builds image-based selection handles, returning a HandleImageView for the requested type without
 * extra padding or color.
 */
package selectionui

import android.content.Context
import com.norriren.common_selection.HandleFactory
import com.norriren.common_selection.selectionhandle.SelectionHandleType

class ImageHandleFactory : HandleFactory {
    override fun createHandle(
        context: Context,
        type: SelectionHandleType
    ): SelectionHandle {
        return HandleImageView(
            context,
            type
        )
    }
}
