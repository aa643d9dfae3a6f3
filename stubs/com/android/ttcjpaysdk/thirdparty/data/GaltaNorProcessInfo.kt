// Stand-in for the payment SDK's process info (com.android.ttcjpaysdk.thirdparty.data): the payment
// process a request belongs to.
package com.android.ttcjpaysdk.thirdparty.data

class GaltaNorProcessInfo {
    @JvmField var process_id: String = ""
    @JvmField var create_time: Long = 0
    @JvmField var process_info: String = ""
}
