package com.ss.android.lark.browser.extension.interfaces

/** Marks a web container extension with the scene it serves. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ContainerExtensionScene(val scene: ExtensionScene)
