// Stand-in for the payment SDK's JS bridge input of a call that takes no parameters.
package com.android.ttcjpaysdk.base.h5.quanozo.base

class NothingInput
