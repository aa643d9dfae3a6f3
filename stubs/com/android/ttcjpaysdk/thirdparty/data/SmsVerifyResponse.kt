// Stand-in for the payment SDK's answer to a third-party text-message check
// (com.android.ttcjpaysdk.thirdparty.data); none of its fields is read here.
package com.android.ttcjpaysdk.thirdparty.data

class SmsVerifyResponse
