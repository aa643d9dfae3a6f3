package welmetec.context

import app.block5.BlockComponent
import app.welmetec.WelmeTecFoldStatusManager
import app.menu5.ClickTarget
import markdown.MarkdownHost

/**
 * 块交互上下文
 */
data class WelmeTecParentContext(
    val clickAction: ((MarkdownHost) -> Unit)? = null, //单击消息
    val longClickAction: ((MarkdownHost, ClickTarget) -> Unit)? = null, //长按消息
    private val onRefresh: (() -> Unit)? = null,
    val onExpandThink: (() -> Unit)? = null,

    val isDeepThinkingStreaming: Boolean = false,
    val welmeTecFoldStatusManager: WelmeTecFoldStatusManager? = null
) : BlockComponent
