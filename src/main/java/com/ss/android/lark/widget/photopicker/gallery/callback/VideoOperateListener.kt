package com.ss.android.lark.widget.photopicker.gallery.callback

/** Told of what the user does with a video in the photo preview (handed to its builder). */
interface VideoOperateListener
