// Stand-in for the hybrid container SDK's (AnnieX) idle task: work that its scene handler runs
// when the main thread is idle, giving a result.
package com.bytedance.android.anniex.scene.handler.idle

fun interface IdleTask<T> {
    fun run(): T
}
