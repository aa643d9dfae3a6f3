/*
 * Greedily splits text into lines no wider than a given width. It breaks at the last space that
 * still fits, or, when no such space exists, at the longest character prefix that fits. The
 * working text and measurements live in fields of this object that wrapText and both helpers
 * share, so wrapText is synchronized.
 */
package watermark2

import android.graphics.Paint
import kotlin.math.max

object TextWrapper {
    private lateinit var remainingText: String // 需要被处理的剩余文本
    private var maxWidth: Float = 0F // 一行文本的最大宽度
    private var measuredWidth: Float = 0F // 实际测量的文本宽度
    private var lastSpaceIndex: Int = -1 // 上一个空格的位置
    private var spaceIndex: Int = -1 // 计算出的空格位置
    private var charsFit: Int = 0 // 按字符拆分时开始测量的字符数
    private lateinit var lastLine: String // 最终处理过的一行文本
    private lateinit var paint: Paint

    @Synchronized
    fun wrapText(text: String, maxWidth: Float, paint: Paint): MutableList<String> {
        val lines = mutableListOf<String>()
        remainingText = text
        this.maxWidth = maxWidth
        this.paint = paint
        // Starting count for character splitting is the width divided by the width of "AA"; for
        // example 240 / 40 = 6.
        charsFit = (maxWidth / this.paint.measureText("AA")).toInt()

        while (remainingText.isNotEmpty()) {
            remainingText = remainingText.trim()

            if (remainingText.isEmpty()) {
                return lines
            }

            // 如果剩余文本能放在一行，直接作为最后一行
            if (this.paint.measureText(remainingText) <= this.maxWidth) {
                lines.add(remainingText)
                remainingText = ""
                return lines
            }

            // 寻找长度接近最大宽度的空格并拆分
            breakAtSpaces(lines)
        }
        return lines
    }

    private fun breakAtSpaces(lines: MutableList<String>) {
        measuredWidth = 0F
        lastSpaceIndex = -1
        spaceIndex = -1

        // Each pass keeps the previous space and measures the prefix up to the next one. The loop
        // stops when that prefix is too wide or no space remains, so lastSpaceIndex ends at the
        // last space whose prefix fit.
        while (measuredWidth <= maxWidth) {
            lastSpaceIndex = spaceIndex
            spaceIndex = remainingText.indexOf(' ', lastSpaceIndex + 1)

            if (spaceIndex == -1) {
                break
            }

            measuredWidth = paint.measureText(remainingText, 0, spaceIndex)
        }

        // 如果未能找到空格，就按照最接近maxWidth的宽度拆分
        if (lastSpaceIndex == -1) {
            breakByChars(lines)
            return
        }

        // 找到空格后，把空格前面的文本提出，组成一行
        lastLine = remainingText.substring(0, lastSpaceIndex)
        lines.add(lastLine)
        // The break space is dropped; "aa bb cc" with only "aa" fitting gives the line "aa" and
        // leaves "bb cc".
        remainingText = remainingText.substring(lastSpaceIndex + 1)
    }

    private fun breakByChars(lines: MutableList<String>) {
        var charsToTake = 0
        // Scans upward from charsFit and takes one character fewer than the first count that
        // overflows; if 13 characters are too wide, 12 are taken.
        for (charCount in charsFit..remainingText.length) {
            measuredWidth = paint.measureText(remainingText, 0, charCount)
            if (measuredWidth > maxWidth) {
                charsToTake = max(charCount - 1, 0)
                break
            }
        }

        lastLine = remainingText.substring(0, charsToTake)
        lines.add(lastLine)
        remainingText = remainingText.substring(charsToTake)
    }
}
