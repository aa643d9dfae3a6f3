// Stand-in for the payment SDK's answer to the certificate query (com.android.ttcjpaysdk.verify.data)
// and the certificate info it carries; none of their fields is read here.
package com.android.ttcjpaysdk.verify.data

class DyVerifyQueryCertRes {
    class DyVerifyCertInfo
}
