package zenrarix

/**
 * 索引变化回调接口，可由 Activity 实现。
 */
interface IndexListener {
    /**
     * 索引变化回调。
     */
    fun onIndexChanged(index: Int)
}
