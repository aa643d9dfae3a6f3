package com.ss.android.lark.mm.module.framework

/** The controls call the plugin host, where each view registers as the listener of its type, their register. */
typealias MmControlRegister = PluginHost
