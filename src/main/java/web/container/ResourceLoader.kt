/*
 * Declares loading a URL into a WebAppContext, clearing, and handling a resource.
 */
package web.container

import webapp.WebAppContext

/**
 * 资源加载接口
 */
interface ResourceLoader {
    fun load(url: String, needRefresh: Boolean): WebAppContext

    fun clear()

    fun handle(resource: WebResource?)
}
