package com.valreria.evdanix.chat.bean

import com.valreria.im.bean.message.Message

/** Whether the message is drawn for a shared picture: its ext says "share_pic_mode" is "1". */
fun isSharePicMode(message: Message?): Boolean = message?.ext?.get("share_pic_mode") == "1"
