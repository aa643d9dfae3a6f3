/*
 * Crash records extend this class, and its Type enum tells Java crashes from native ones.
 */
package com.norriren.component.safemode.v1.base

/**
 * What every recorded crash tells: when it happened and of which kind it was.
 */
abstract class BaseExceptionInfo {
    abstract val exceptionTime: Long

    enum class Type { JAVA, NATIVE }
}
