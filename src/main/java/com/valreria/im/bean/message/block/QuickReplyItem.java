package com.valreria.im.bean.message.block;

/** One button of a quick-reply block. */
public class QuickReplyItem {
}
