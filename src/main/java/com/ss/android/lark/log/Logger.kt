/*
 * Each level method takes a nullable message; how null is written is left to each implementation.
 */
package com.ss.android.lark.log

/** Writes log lines, one method a level. */
interface Logger {
    fun v(tag: String, msg: String?)
    fun d(tag: String, msg: String?)
    fun i(tag: String, msg: String?)
    fun w(tag: String, msg: String?)
    fun e(tag: String, msg: String?)
}
