package passport.monitor

/**
 * 应用内用户操作事件上报
 */
interface PassportUserFlowMonitor {
    /**
     * Adds a tag to the current trace; the implementation passes content as the tag's value.
     */
    fun reportEvent(logTag: String, content: String)
    /**
     * 记录触发了埋点流程的用户行为
     *
     * @param actionName 用户行为
     */
    fun reportUserAction(actionName: String)

    /**
     * 累加组件的 rust 耗时，直接使用传入的 duration
     *
     * @param componentName 组件名
     * @param duration 耗时
     */
    fun addRustDuration(componentName: String, duration: Long)

    /**
     * 累加组件的步骤耗时
     */
    fun addStepDuration(componentName: String, duration: Long)

    /**
     * 上报本次流程记录的耗时
     */
    fun endFlow()

    /**
     * startCountStep的时候，如果之前该componentName的步骤未结束，那么以最新的开始时间为准
     * 即startCountStep一定要跟endCountStep搭配使用
     */
    fun endCountStep(componentName: String)

    /**
     * Drops all step start times and all accumulated durations, so the next flow starts counting
     * from zero.
     */
    fun clearAll()

    /**
     * 记录步骤的开始时间
     */
    fun startCountStep(componentName: String)
    fun startFlow(logTag: String)
}
