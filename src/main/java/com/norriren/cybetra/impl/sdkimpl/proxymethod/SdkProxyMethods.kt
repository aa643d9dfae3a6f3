package com.norriren.cybetra.impl.sdkimpl.proxymethod

import com.bytedance.lark.rustclient.api.RustClient
import com.norriren.cybetra.core.proxymethod.PushProxyMethod
import com.norriren.cybetra.core.proxymethod.RequestProxyMethod
import com.norriren.cybetra.impl.sdkimpl.annotation.SdkCall
import com.norriren.cybetra.impl.sdkimpl.annotation.SdkPush
import java.lang.reflect.Method

/** An SDK request method, sent through the SDK's default client. */
class SdkCallProxyMethod(method: Method) :
    RequestProxyMethod(method, method.getAnnotation(SdkCall::class.java).value)

/** An SDK request method, sent through the given Rust client. */
class SdkRequestProxyMethod(client: RustClient, method: Method) :
    RequestProxyMethod(method, method.getAnnotation(SdkCall::class.java).value, client)

/** An SDK push method, heard on the SDK's default client. */
class SdkPushProxyMethod(method: Method) :
    PushProxyMethod(method, method.getAnnotation(SdkPush::class.java).value)

/** An SDK push method, heard on the given Rust client. */
class SdkPushJobProxyMethod(client: RustClient, method: Method) :
    PushProxyMethod(method, method.getAnnotation(SdkPush::class.java).value, client)
