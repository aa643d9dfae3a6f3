package com.ss.android.lark.widget.photopicker.gallery.callback

/** Told when the user changes the photos chosen in the preview, or whether they go as originals. */
interface OnImageSelectListener
