package renvilix.bridge

import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod

/** The tables' Lynx bridge methods: each answers its page through [onSuccess] or [onFailure]. */
abstract class BaseDalneLioMethod : XCoreBridgeMethod()
