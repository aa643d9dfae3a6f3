/*
 * Builds circle-style selection handles as CircleHandleView instances, each given fixed padding
 * around its circle.
 */
package selectionui

import android.content.Context
import com.norriren.common_selection.DensityUtils
import com.norriren.common_selection.HandleFactory
import com.norriren.common_selection.selectionhandle.SelectionHandleType

class CircleHandleFactory : HandleFactory {
    override fun createHandle(
        context: Context,
        type: SelectionHandleType
    ): SelectionHandle {
        return CircleHandleView(
            context,
            type
        ).apply {
            // 11dp horizontal and 5dp vertical padding; CircleHandleView adds both paddings into
            // its measured width, its height and its layout offsets.
            val padding = DensityUtils.instance.dpToPx(context, 11f)
            val paddingV = DensityUtils.instance.dpToPx(context, 5f)
            setPadding(padding, paddingV, padding, paddingV)
        }
    }
}
