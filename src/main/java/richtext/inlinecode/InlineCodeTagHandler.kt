/*
 * Records inline-code span ranges while rich-text elements are written into a StringBuilder. A
 * tagged element opens a code run: it pushes a record of the left-marker offsets and appends a
 * backtick. The next plain element pops that record, appends the closing backtick, fills in the
 * right-marker and end offsets and reports the span with its text. Each plain element needs an
 * earlier tagged one, or Stack.pop throws EmptyStackException.
 */
package richtext.inlinecode

import app.richtext2.RichTextRenderer
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.richtext.preprocess.RichTextPreprocessor
import com.ss.android.lark.widget.span.InlineCodeInfo
import java.util.Stack

class InlineCodeTagHandler(private val callback: RichTextPreprocessor.SpanCallback) :
    RichTextRenderer() {
    private val inlineCodeStack = Stack<InlineCodeInfo>()

    override fun onPlainElement(element: RichTextElement, builder: StringBuilder) {
        super.onPlainElement(element, builder)
        // 获取左侧span信息，并设置右侧相关参数
        val info = inlineCodeStack.pop()
        // Example: if the opening backtick went in at offset 4, the content starts at 5; if the
        // builder has length 7 here, the right marker covers 7 to 8 and the text is the substring
        // from 4 to 8, backticks included.
        info.rightSpanStart = builder.length
        info.rightSpanEnd = info.rightSpanStart + 1
        info.centerSpanEnd = info.rightSpanStart
        info.end = info.rightSpanEnd
        // 添加右侧标记
        builder.append("`")
        // 回调span信息
        info.text = builder.substring(info.start, info.end)
        callback.onInlineCode(info)
    }

    override fun onTaggedElement(
        element: RichTextElement,
        builder: StringBuilder,
        tag: RichTextElement.RichTextTag?
    ) {
        super.onTaggedElement(element, builder, tag)
        // 创建span信息，并加入入栈，方便后面的处理
        val info = InlineCodeInfo().apply {
            leftSpanStart = builder.length
            leftSpanEnd = leftSpanStart + 1
            centerSpanStart = leftSpanEnd
            start = leftSpanStart
        }
        inlineCodeStack.push(info)
        // 插入左侧标记字符
        builder.append("`")
    }
}
