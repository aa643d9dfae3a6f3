package report

/**
 * A custom exception event for the crash reports: where it was raised ([element]), its stack, its
 * message and thread, its type and subtype, with custom data and the keys it is filtered by.
 */
class ExceptionEvent private constructor(
    val element: StackTraceElement,
    val stack: String,
    val message: String,
    val threadName: String,
    val isCustom: Boolean,
    val type: String,
    val subType: String,
) {
    val customData = LinkedHashMap<String, String>()
    val filters = LinkedHashMap<String, String>()

    fun addCustomData(key: String, value: String?) {
        customData[key] = value.orEmpty()
    }

    fun addFilter(key: String, value: String?) {
        filters[key] = value.orEmpty()
    }

    override fun toString(): String =
        "ExceptionEvent($type/$subType: $message on $threadName, data=$customData, filters=$filters)\n$stack"

    companion object {
        @JvmStatic
        fun create(
            element: StackTraceElement,
            stack: String,
            message: String,
            threadName: String,
            isCustom: Boolean,
            type: String,
            subType: String,
        ): ExceptionEvent = ExceptionEvent(element, stack, message, threadName, isCustom, type, subType)
    }
}
