/*
 * Holds one volatile AsrDeviceInfo that the program sets and the client reads. A retry strategy
 * built with no arguments has empty exact-code and prefix lists.
 */
package service

/**
 * What the speech recognition client reads from the program: the device's ASR settings (null until
 * the program hands them in).
 */
object ServiceHub {
    /** Which ASR error codes are retried: exact codes, and code prefixes that are not. */
    data class AsrRetryStrategy(
        val completeMatchErrorCodes: List<String> = emptyList(),
        val prefixMatchErrorCodes: List<String> = emptyList()
    )

    data class AsrDeviceInfo(val asrRetryStrategy: AsrRetryStrategy? = null)

    /**
     * Volatile, so a value set on one thread is seen by readers on other threads.
     */
    @Volatile
    var asrDeviceInfo: AsrDeviceInfo? = null
}
