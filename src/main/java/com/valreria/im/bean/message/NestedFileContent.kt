package com.valreria.im.bean.message

/** The files a message carries inside it (the pictures of an instruction panel), each as uploaded. */
data class NestedFileContent(val entities: List<UplinkFileEntity>? = null)
