/*
 * Replaces only loadImage; the language and date formatting keep the interface defaults, and the
 * knowledge dependency is the empty default.
 */
package com.ss.android.lark.search

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.ss.android.lark.image.ImageLoader

/**
 * The search module's dependency as the program sets it at the start: its images load through the
 * program's [ImageLoader] (the placeholder while loading and when the load fails); the rest is the
 * plain default.
 */
object ImageLoaderSearchDependency : SearchDependencyHolder.ISearchDependency {
    override val commonDependency = object : SearchDependencyHolder.ICommonDependency {
        override fun loadImage(context: Context, url: String?, view: ImageView, listener: Any?, placeholder: Drawable?, width: Int, height: Int) {
            // width and height are dp, scaled to pixels by screen density and truncated: 41 dp at
            // density 2.5 gives 102 px. listener is not used.
            val density = context.resources.displayMetrics.density
            ImageLoader.with(context).load(url).placeholder(placeholder).error(placeholder)
                .override((width * density).toInt(), (height * density).toInt()).into(view)
        }
    }

    override val knowledgeDependency = object : SearchDependencyHolder.IKnowledgeDependency {}
}
