package com.ss.android.lark.solrenor.api

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Where a picture comes from: an app resource or a URL. */
sealed class ImageSource {
    class Resource(val resId: Int) : ImageSource()

    class Url(val url: String) : ImageSource()
}

/** Shows the picture in [view] at [sizePx] square (a URL through Glide). */
fun ImageSource.loadInto(view: ImageView, sizePx: Int) {
    when (this) {
        is ImageSource.Resource -> view.setImageResource(resId)
        is ImageSource.Url -> Glide.with(view).load(url).override(sizePx, sizePx).into(view)
    }
}
