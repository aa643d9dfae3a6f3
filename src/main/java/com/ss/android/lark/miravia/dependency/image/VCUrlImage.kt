package com.ss.android.lark.miravia.dependency.image

/** An image of the meeting's own pages given by url; it is fetched with the user's auth headers. */
data class VCUrlImage(val url: String?)
