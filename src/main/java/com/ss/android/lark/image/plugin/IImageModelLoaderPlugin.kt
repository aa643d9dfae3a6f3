package com.ss.android.lark.image.plugin

/** Marks a class as a model loader plugin that the image loader registers with Glide. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class IImageModelLoaderPlugin
