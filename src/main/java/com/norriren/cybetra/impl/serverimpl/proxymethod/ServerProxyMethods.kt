package com.norriren.cybetra.impl.serverimpl.proxymethod

import com.bytedance.lark.rustclient.api.RustClient
import com.norriren.cybetra.core.proxymethod.PushProxyMethod
import com.norriren.cybetra.core.proxymethod.RequestProxyMethod
import com.norriren.cybetra.impl.serverimpl.annotation.ServerCall
import com.norriren.cybetra.impl.serverimpl.annotation.ServerPush
import java.lang.reflect.Method

/** A server request method, sent through the default client. */
class ServerCallProxyMethod(method: Method) :
    RequestProxyMethod(method, method.getAnnotation(ServerCall::class.java).value)

/** A server request method, sent through the given Rust client. */
class ServerRequestProxyMethod(client: RustClient, method: Method) :
    RequestProxyMethod(method, method.getAnnotation(ServerCall::class.java).value, client)

/** A server push method. */
class ServerPushProxyMethod(method: Method) :
    PushProxyMethod(method, method.getAnnotation(ServerPush::class.java).value)
