/*
 * A single-method callback that passes the clicked view and the code block's CodeBlockV2Info to
 * whoever shows it.
 */
package app.richtext.listeners

import android.view.View
import com.ss.android.lark.widget.codeblock.preview.CodeBlockV2Info

/** Told of clicks on a code block in rich text, to show it enlarged. */
interface CodeBlockClickListener {
    fun onCodeBlockClick(v: View, info: CodeBlockV2Info)
}
