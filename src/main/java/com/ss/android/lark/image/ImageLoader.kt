/*
 * Gives each with call a fresh GlideRequestCreator that only records the model, the options,
 * bitmap mode, animation and the listener; nothing reaches Glide until into. into then builds a
 * Glide request from that state, as a bitmap or a drawable, and bridges the listener through
 * GlideListenerBridge.
 */
package com.ss.android.lark.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import app.imageloader.RequestListener2
import com.ss.android.lark.image.api.IRequestCreator
import com.ss.android.lark.image.entity.EncryptImage

/**
 * The program's image loader: a request is set up on [IRequestCreator] and handed to Glide when it
 * goes into its view. A model Glide cannot fetch (an image key with no server here) ends in the error
 * image.
 */
object ImageLoader {

    @JvmStatic
    fun with(context: Context): IRequestCreator = GlideRequestCreator(context)

    private class GlideRequestCreator(private val context: Context) : IRequestCreator {
        // Stays null until load, so Glide is handed null as the model.
        private var model: Any? = null
        private var bitmap = false
        private var animate = true
        // Each option call stores what Glide's option method returns, so later calls build on
        // earlier ones.
        private var options = RequestOptions()
        private var listener: RequestListener2? = null

        // Calling load again replaces the model; the last call wins.
        override fun load(model: Any?): IRequestCreator {
            // An encrypted image loads from its first url, else its key.
            this.model = if (model is EncryptImage) model.urls.firstOrNull() ?: model.key else model
            return this
        }

        override fun placeholder(resId: Int): IRequestCreator {
            options = options.placeholder(resId)
            return this
        }

        override fun placeholder(drawable: Drawable?): IRequestCreator {
            options = options.placeholder(drawable)
            return this
        }

        override fun error(resId: Int): IRequestCreator {
            options = options.error(resId)
            return this
        }

        override fun error(drawable: Drawable?): IRequestCreator {
            options = options.error(drawable)
            return this
        }

        override fun asBitmap(): IRequestCreator {
            bitmap = true
            return this
        }

        override fun centerCrop(): IRequestCreator {
            options = options.centerCrop()
            return this
        }

        // The argument is kept as whether to animate: dontAnimate(false) turns animation off at
        // into, and dontAnimate(true) keeps it.
        override fun dontAnimate(animate: Boolean): IRequestCreator {
            this.animate = animate
            return this
        }

        override fun override(width: Int, height: Int): IRequestCreator {
            options = options.override(width, height)
            return this
        }

        override fun listener(listener: RequestListener2): IRequestCreator {
            this.listener = listener
            return this
        }

        // Must run on the main thread, as Glide's into for an ImageView requires; Glide.with ties
        // the load to the context's activity lifecycle when the context is one.
        override fun into(view: ImageView) {
            val shown = if (animate) options else options.dontAnimate()
            // Copied to a local so the null check smart-casts.
            val listener = listener
            // The branches differ only in the resource type Glide loads, Bitmap or Drawable, which
            // also sets the bridge's type.
            if (bitmap) {
                val request = Glide.with(context).asBitmap().load(model).apply(shown)
                (if (listener != null) request.listener(GlideListenerBridge(listener)) else request).into(view)
            } else {
                val request = Glide.with(context).load(model).apply(shown)
                (if (listener != null) request.listener(GlideListenerBridge(listener)) else request).into(view)
            }
        }
    }
}
