package platform.core

/**
 * Shared process-wide holder for the debug switch, logger and serializer used by platform code.
 */
internal object PlatformHost {
    @Volatile
    var debugEnabled: Boolean = false

    /**
     * Single logger instance; all platform logging goes through here.
     */
    val logger: PlatformLogger = PlatformLogger()

    val serializer: PlatformSerializer = PlatformSerializer()
}
