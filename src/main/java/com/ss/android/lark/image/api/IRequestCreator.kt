/*
 * Describes a chainable image request: every setter returns a creator to call next, and only into
 * starts the load. In ImageLoader each call returns the same creator, and a later setting replaces
 * an earlier one.
 */
package com.ss.android.lark.image.api

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.imageloader.RequestListener2

/** One image load being set up: what to load, how to show it, and the view it goes into. */
interface IRequestCreator {
    fun load(model: Any?): IRequestCreator

    fun placeholder(resId: Int): IRequestCreator

    fun placeholder(drawable: Drawable?): IRequestCreator

    fun error(resId: Int): IRequestCreator

    fun error(drawable: Drawable?): IRequestCreator

    fun asBitmap(): IRequestCreator

    fun centerCrop(): IRequestCreator

    fun dontAnimate(animate: Boolean): IRequestCreator

    fun override(width: Int, height: Int): IRequestCreator

    /** Told when the load ends. */
    fun listener(listener: RequestListener2): IRequestCreator

    fun into(view: ImageView)
}
