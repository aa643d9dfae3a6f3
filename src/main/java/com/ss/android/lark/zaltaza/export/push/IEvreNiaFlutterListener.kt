package com.ss.android.lark.zaltaza.export.push

/** A Flutter page's listener of a topic: it takes each push as the encoded message. */
interface IEvreNiaFlutterListener : IEvreNiaDataListener<ByteArray>
