package com.ss.android.lark.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.ss.android.lark.image.api.IRequestCreator

/**
 * The program's image loader: a request is set up on [IRequestCreator] and handed to Glide when it
 * goes into its view. A model Glide cannot fetch (an image key with no server here) ends in the error
 * image.
 */
object ImageLoader {

    @JvmStatic
    fun with(context: Context): IRequestCreator = GlideRequestCreator(context)

    private class GlideRequestCreator(private val context: Context) : IRequestCreator {
        private var model: Any? = null
        private var bitmap = false
        private var animate = true
        private var options = RequestOptions()

        override fun load(model: Any?): IRequestCreator {
            this.model = model
            return this
        }

        override fun placeholder(resId: Int): IRequestCreator {
            options = options.placeholder(resId)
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

        override fun dontAnimate(animate: Boolean): IRequestCreator {
            this.animate = animate
            return this
        }

        override fun override(width: Int, height: Int): IRequestCreator {
            options = options.override(width, height)
            return this
        }

        override fun into(view: ImageView) {
            val request: RequestBuilder<*> = if (bitmap) {
                Glide.with(context).asBitmap().load(model)
            } else {
                Glide.with(context).load(model)
            }
            request.apply(if (animate) options else options.dontAnimate()).into(view)
        }
    }
}
