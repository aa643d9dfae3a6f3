package chat.validation

import com.valreria.im.bean.message.Message

/** The message a block view is bound to, handed to the view with its chat. */
class MessageHolder(val message: Message)
