// Stand-in for the payment SDK's verification flow kinds (payment is a host; not rebuilt).
package com.android.ttcjpaysdk.base.service

enum class DyVerifyFlow { THREEDS, BIO, CERT, LIVEDETECT, MSG, PASSWORD, POPUP }
