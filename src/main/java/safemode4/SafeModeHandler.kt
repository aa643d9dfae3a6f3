package safemode4

/**
 * Each handler is looked up by the action name it reports.
 */
interface SafeModeHandler {

    /** SafeMode Action 名 */
    abstract fun name(): String

    // 执行 Action，成功时返回结果，失败时返回 null
    abstract fun handle(json: String?): String?
}
