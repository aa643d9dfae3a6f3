package com.ss.android.lark.money.redpacket.send.base

/** The data of a red packet's send page. */
open class BaseSendRedPacketModel
