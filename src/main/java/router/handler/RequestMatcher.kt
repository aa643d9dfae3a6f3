package router.handler

import nav.router.UriRequest

/**
 * Used by dispatch to decide between handling a request and passing it on with onCancel.
 */
internal interface RequestMatcher {
    /**
     * 判断一个 request 是否匹配该 Handler
     */
    fun matches(request: UriRequest): Boolean
}
