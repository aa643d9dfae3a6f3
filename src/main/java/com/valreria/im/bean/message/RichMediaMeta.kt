package com.valreria.im.bean.message

/** The meta of a rich media value inserted in a message's text; cached per value id. */
class RichMediaMeta
