/*
 * One callback per scan result, with the page's registry, which may be null.
 */
package com.bytedance.ee.bear.lark.dependency

/**
 * Takes what a scan recognised ([url], null when nothing was) from [source] (0: camera, 1: a photo
 * from the album); true when it handled it.
 */
interface UrlInterceptor {
    fun shouldInterceptUrl(url: String?, regist: ComponentRegistry2?, source: Int): Boolean
}
