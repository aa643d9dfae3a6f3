// Stand-in for the payment SDK's JS bridge output of a call that answers nothing.
package com.android.ttcjpaysdk.base.h5.quanozo.base

class NothingOutput
