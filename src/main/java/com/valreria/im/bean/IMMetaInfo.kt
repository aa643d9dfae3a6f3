package com.valreria.im.bean

/** The meta info of an IM message. */
class IMMetaInfo {
    /** What a value inserted in a message's text refers to; cached per value id. */
    class InsertTextReference
}
