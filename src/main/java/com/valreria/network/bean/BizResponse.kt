package com.valreria.network.bean

/** A business answer of the server: its code, message and data. */
class BizResponse<T>(val code: Int, val msg: String?, val data: T?)
