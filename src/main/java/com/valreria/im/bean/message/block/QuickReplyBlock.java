package com.valreria.im.bean.message.block;

/** A message block of quick-reply buttons. */
public class QuickReplyBlock extends Block {
}
