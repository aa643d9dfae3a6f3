package com.bytedance.ee.bear.bitable.homepage.chart.container.loader

import android.content.Context
import com.ss.android.lark.lynxkit.template.ILynxTemplateLoader
import java.io.File

/**
 * The chart pages' template loaders, tried in order: a downloaded template in the app's files
 * ("renvilix_chart/<name>"), then the one packaged in the assets; both take a "local://<name>" url.
 */
object TemplateLoaderCreator {
    private const val SCHEME = "local://"
    private const val DIR = "renvilix_chart"

    private fun nameOf(url: String): String? =
        if (url.startsWith(SCHEME)) url.removePrefix(SCHEME).takeIf { it.isNotEmpty() && !it.contains("..") } else null

    private val fileLoader = ILynxTemplateLoader { context: Context, url: String ->
        nameOf(url)?.let { File(File(context.filesDir, DIR), it) }?.takeIf { it.isFile }?.readBytes()
    }

    private val assetLoader = ILynxTemplateLoader { context: Context, url: String ->
        nameOf(url)?.let { name ->
            runCatching { context.assets.open("$DIR/$name").use { it.readBytes() } }.getOrNull()
        }
    }

    val templateLoaders: List<ILynxTemplateLoader> = listOf(fileLoader, assetLoader)
}
