// Stand-in for the bridge SDK's typed method (com.bytedance.sdk.xbridge.cn.registry.core): a named
// method that pages may call, and who may call it.
package com.bytedance.sdk.xbridge.cn.registry.core

interface IDLXBridgeMethod {
    val name: String

    val access: Access
        get() = Access.PUBLIC

    /** Who may call a method. */
    enum class Access {
        PUBLIC,
        PROTECT,
        PRIVATE,
        SECURE,
    }
}
