/*
 * Exposes how many items an object contains.
 */
package widget.base

interface CountProvider {
    /**
     * 当前对象内部包含的个数
     */
    fun getSize(): Int
}
