package com.norriren.cybetra.job

/**
 * One SDK request or push stream bound by an RPC interface method ([com.norriren.cybetra.impl.sdkimpl.annotation.SdkCall],
 * [com.norriren.cybetra.impl.sdkimpl.annotation.SdkPush]); [T] is the message it yields.
 */
interface CybetraJob<T>
