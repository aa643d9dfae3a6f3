package com.valreria.evdanix.social.userchat.model

import com.valreria.im.bean.message.Message

/** Whether the message is only shown in the list (a placeholder the UI made) and was never sent. */
fun Message.isUiFakeMessage(): Boolean = ext?.get("ui_fake_message") == "1"
