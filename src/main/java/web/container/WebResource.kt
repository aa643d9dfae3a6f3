/*
 * Mutable pairing of a URL, empty by default, with an optional context.
 */
package web.container

import webapp.WebAppContext

/**
 * 资源信息封装类
 */
class WebResource {
    var url: String = ""
    var resource: WebAppContext? = null
}
