/*
 * A single-method callback through which handlers answer with the result's JSON text.
 */
package com.ss.android.lark.openapi.move

/**
 * Takes the result of a web page's API call, as the JSON text sent back to the page.
 */
interface StringResultCallback {
    fun onResult(result: String)
}
