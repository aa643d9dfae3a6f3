package com.ss.android.lark.readstate

/** The read-state feature's module, built by its Dagger factory. */
class ReadStateModule
