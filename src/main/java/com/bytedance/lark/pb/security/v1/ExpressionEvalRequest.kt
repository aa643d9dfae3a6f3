/*
 * Carries an expression, a cache flag and named parameter values. Its builder exposes public vars,
 * and build() passes their current values to the request, leaving any unset ones null.
 */
package com.bytedance.lark.pb.security.v1

/** Asks the remote expression engine to evaluate an expression with the given parameters. */
class ExpressionEvalRequest(
    @JvmField val expression: String?,
    @JvmField val enable_cache: Boolean?,
    @JvmField val paramters: Map<String, ExprValue>?,
) {
    class ExpressionEvalRequestBuilder {
        var expression: String? = null
        var enable_cache: Boolean? = null
        var paramters: Map<String, ExprValue>? = null

        fun build() = ExpressionEvalRequest(expression, enable_cache, paramters)
    }
}
