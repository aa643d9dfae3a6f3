// Stand-in for the payment SDK's JS bridge handler base (no registry serves the SDK): a handler
// of the web page's bridge calls, with its method name and the functions it maps the input to.
package com.android.ttcjpaysdk.base.h5.quanozo.base

abstract class JsbBaseHandler<I, O> {
    abstract fun getName(): String

    abstract fun getFunctionMap(info: I): MutableMap<String, () -> Boolean>?
}
