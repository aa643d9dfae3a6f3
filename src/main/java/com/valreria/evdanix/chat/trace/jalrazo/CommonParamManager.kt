package com.valreria.evdanix.chat.trace.jalrazo

import java.util.concurrent.ConcurrentHashMap

/** The params every event of one sent question carries, by the question's reply id. */
object CommonParamManager {
    /** When the question was sent (elapsed realtime, ms) and the chat it went to. */
    class CommonParam(val sendStartTime: Long, val chatType: String?)

    private val params = ConcurrentHashMap<String, CommonParam>()

    fun putParam(replyId: String, param: CommonParam) {
        params[replyId] = param
    }

    fun getParam(replyId: String?): CommonParam? = replyId?.let { params[it] }
}
