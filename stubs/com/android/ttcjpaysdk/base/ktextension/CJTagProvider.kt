// Stand-in for the payment SDK's log tag provider (com.android.ttcjpaysdk.base.ktextension).
package com.android.ttcjpaysdk.base.ktextension

interface CJTagProvider {
    /** The tag this object logs and reports under. */
    fun CJTag(): String = javaClass.simpleName
}
