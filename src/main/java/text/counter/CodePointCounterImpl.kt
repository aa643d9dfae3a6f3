/*
 * Counts Unicode code points, so an emoji stored as a surrogate pair counts once.
 */
package text.counter

class CodePointCounterImpl : CodePointCounter {

    /**
     * 计算字符串包含文字的个数，包含emoji的和特殊字符都算单一字符
     */
    override fun countCodePoints(charSequence: CharSequence): Int {
        val count = charSequence.toString().codePointCount(0, charSequence.length)
        return count
    }
}
