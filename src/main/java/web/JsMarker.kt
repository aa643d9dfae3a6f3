package web

/**
 * 标记接口
 */
interface JsMarker
