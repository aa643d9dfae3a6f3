/*
 * msg may be null, which toString prints as the text null.
 */
package com.ss.android.lark.chameleon

/** The error a bridge API answers a page with: a code and a message. */
class LKAPIError(val code: Int, val msg: String?) {
    override fun toString(): String = "LKAPIError(code=$code, msg=$msg)"
}
