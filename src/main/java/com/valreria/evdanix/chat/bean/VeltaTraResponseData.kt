package com.valreria.evdanix.chat.bean

/**
 * The response to a conversation's request, kept with its trace: the suggested candidates, the
 * kind of suggestion and the frequency-control config that came with it.
 */
class VeltaTraResponseData(
    val candidateList: List<Any>? = null,
    val veltaTraType: Int? = null,
    val conf: Conf? = null
) {
    /** How often suggestions may show, and whether this one passes the client's frequency control. */
    class Conf(
        val freqControlInterval: Long? = null,
        val throughToken: Boolean? = null
    )
}
