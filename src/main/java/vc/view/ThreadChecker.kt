/*
 * Checks the calling thread by comparing its Looper with the main Looper. On a mismatch it reports
 * a custom exception tagged "vc_exception_thread_check" and returns false.
 */
package vc.view

import android.os.Looper
import app.vc.common.VideoChatInnerServer

object ThreadChecker {

    /**
     * 检查是否在子线程
     *
     * @param msg 上报时附带的信息
     */
    @JvmStatic
    fun checkChildThread(msg: String): Boolean {
        // The check is reversed here: being on the main thread counts as the failure.
        return if (isMainThread()) {
            VideoChatInnerServer.getDependency().reportCustomException(
                Throwable("current thread is not child thread. + $msg"),
                "vc_exception_thread_check", null
            )
            false
        } else {
            true
        }
    }

    /**
     * 检查是否在主线程
     */
    @JvmStatic
    fun checkMainThread(msg: String): Boolean {
        if (isMainThread()) {
            return true
        }
        VideoChatInnerServer.getDependency().reportCustomException(
            Throwable("current thread(${Thread.currentThread().name}) is not main thread: $msg"),
            "vc_exception_thread_check", null
        )
        return false
    }

    @JvmStatic
    fun isMainThread(): Boolean {
        // A thread without a Looper gets null from myLooper, so it counts as not main.
        return Looper.myLooper() == Looper.getMainLooper()
    }
}
