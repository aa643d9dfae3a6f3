package com.bytedance.ee.larkwebview.api.component.platform

/** The web view's same-layer plugin kinds: the one enum the office web view's callers name too. */
typealias PlatformPluginVersion = com.ss.android.lark.miriza.di.core.deps.webview.PlatformPluginVersion
