package chat.view

import android.view.View
import android.widget.FrameLayout
import com.valreria.common_ui.widget.BaseConstraintLayout

/** The chat page's layout as the input components see it: where the input goes and what it hangs on. */
interface ChatLayoutHolder {
    /** The frame that hosts the input content. */
    val contentFrame: FrameLayout

    /** The view the input is anchored to. */
    val anchor: View

    val parentView: BaseConstraintLayout

    val rootView: BaseConstraintLayout
}
