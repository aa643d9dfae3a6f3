package photoviewer.transition

/**
 * Page scroll callbacks; the adapter forwards them to pageListener and a state of 0 ends the
 * active transition.
 */
interface PageChangeListener {
    /**
     * 页面开始滑动时触发
     */
    fun onPageScrollStart(position: Int)

    /**
     *
     *   状态值
     *  SCROLL_STATE_IDLE：  0静止状态
     *  SCROLL_STATE_DRAGGING： 1拖拽状态
     *  SCROLL_STATE_SETTLING:  2惯性滑动状态
     * 状态变化时触发
     */
    fun onPageScrollStateChanged(state: Int)

    /**
     * 滚动时触发
     */
    fun onPageScrolled(position: Int, positionOffset: Float)
}
