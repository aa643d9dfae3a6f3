package text.counter

/**
 * 负责统计文字长度的工具
 */
interface CodePointCounter {

    /**
     * 统计[charSequence]内包含文字的个数，包含emoji的和特殊字符都算单一字符
     */
    fun countCodePoints(charSequence: CharSequence): Int
}
