/*
 * Lets the host describe its environment to the native SDK: a name, an int type, a hook on the
 * start request and a log subfolder.
 */
package com.ss.android.lark.passport_api

import com.bytedance.lark.pb.basic.v1.InitSDKRequest

/** The environment the program runs the native SDK in. */
interface IEnv {
    fun getName(): String?

    fun envType(): Int

    /** May change the SDK's start request before it is sent. */
    fun interceptRustInitRequest(request: InitSDKRequest.Builder)

    /** The folder, under the log folder, of the SDK's logs. */
    fun rustSdkLogSubPath(): String
}
