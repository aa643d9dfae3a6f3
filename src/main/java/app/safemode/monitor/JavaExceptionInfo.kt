/*
 * An immutable record of one crash, passed to crash actions; threadName reads the thread's name
 * and is null when there is no thread.
 */
package app.safemode.monitor

/**
 * A Java crash as the runtime monitors see it: the throwable, its thread and the app, system and
 * process it happened in.
 */
class JavaExceptionInfo(
    val throwable: Throwable?,
    val thread: Thread?,
    val exceptionTime: Long,
    val appVersion: String?,
    val updateVersion: Int,
    val osVersion: Int,
    val processName: String?
) {
    val threadName: String?
        get() = thread?.name
}
