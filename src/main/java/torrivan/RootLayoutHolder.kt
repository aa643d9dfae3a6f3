/*
 * Adapts a chat layout binding and a root constraint layout to the chat layout holder contract:
 * the content frame and anchor come from the binding, while the parent and root views are both the
 * supplied root layout.
 */
package torrivan

import android.view.View
import android.widget.FrameLayout
import app.ui.binding.ChatLayoutBinding
import chat.view.ChatLayoutHolder
import com.valreria.common_ui.widget.BaseConstraintLayout

class RootLayoutHolder(
    private val binding: ChatLayoutBinding,
    private val rootLayout: BaseConstraintLayout
) : ChatLayoutHolder {
    override val contentFrame: FrameLayout
        get() = binding.input

    override val anchor: View
        get() = binding.inputInterceptView

    override val parentView: BaseConstraintLayout
        get() = rootLayout

    override val rootView: BaseConstraintLayout
        get() = rootLayout
}
