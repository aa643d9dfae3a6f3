// Stand-in for the payment SDK's unified-pay pre-verify kinds (an outside SDK no registry serves).
package com.android.ttcjpaysdk.thirdparty.front.counter.unifypay.preverify.model

/** How a pre-verify of a payment ended. */
enum class PreVerifyResultAction { SUCCESS, FAILED, CANCEL }

/** What a running pre-verify is doing now. */
enum class PreVerifyAction { SHOW_LOADING, HIDE_LOADING, SHOW_VERIFY_PAGE, CLOSE_VERIFY_PAGE }

/** The kind of pre-verify the pay page uses. */
enum class UnifyPreVerifyType { NONE, PASSWORD, FINGERPRINT, FACE, SMS }
