// Stand-in for the vendor's system call UI SDK (com.dalromex.service): a call as it is reported to the
// system's call UI.
package com.dalromex.service

class VoipCall {
    var callId: String = ""
    var audioRoute: Int = 0
    var callType: Int = 0
    var phoneNumber: String? = null
    var extraData: ByteArray? = null
    var serverId: String? = null
    var callerName: String? = null
    var state: Int = 0
    var videoEnabled: Boolean = false
    var audioEnabled: Boolean = false
    var muted: Boolean = false
    var deviceRoute: Int = 0
}
