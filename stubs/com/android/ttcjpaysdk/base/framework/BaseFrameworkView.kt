// Stand-in for the payment SDK's base of its view holders (payment is a host; not rebuilt): it
// keeps the holder's root view and gives its context.
package com.android.ttcjpaysdk.base.framework

import android.content.Context
import android.view.View

open class BaseFrameworkView(val rootView: View) {
    fun getContext(): Context = rootView.context
}
