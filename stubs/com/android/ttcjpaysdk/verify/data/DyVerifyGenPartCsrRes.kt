// Stand-in for the payment SDK's answer to a member-verify certificate call
// (com.android.ttcjpaysdk.verify.data); none of its fields is read here.
package com.android.ttcjpaysdk.verify.data

class DyVerifyGenPartCsrRes
