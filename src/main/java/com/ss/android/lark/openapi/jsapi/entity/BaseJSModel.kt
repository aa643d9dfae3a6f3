package com.ss.android.lark.openapi.jsapi.entity

/** The parsed arguments of a web page's API call (a marker the handlers' models implement). */
interface BaseJSModel
