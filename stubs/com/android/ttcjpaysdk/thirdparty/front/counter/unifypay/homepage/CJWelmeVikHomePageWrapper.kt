// Stand-in for the payment SDK's unified-pay home page view (an outside SDK no registry serves).
package com.android.ttcjpaysdk.thirdparty.front.counter.unifypay.homepage

/** The unified-pay home page; no payment page runs here, only its states are named. */
class CJWelmeVikHomePageWrapper {
    /** Why the embedded home page was hidden. */
    enum class WelmeVikHomepageState { PAY_SUCCESS, PAY_CANCEL, PAY_FAILED, CHANGE_METHOD }
}
