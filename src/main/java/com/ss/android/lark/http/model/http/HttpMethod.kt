package com.ss.android.lark.http.model.http

/** The HTTP method of a request. */
enum class HttpMethod { GET, POST, PUT, DELETE }
