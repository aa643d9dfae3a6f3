/*
 * Empty abstract type that interceptors may hand back as a fallback result.
 */
package webview.intercept

abstract class InterceptorResult
