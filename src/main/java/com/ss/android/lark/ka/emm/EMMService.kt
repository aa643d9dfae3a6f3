package com.ss.android.lark.ka.emm

/** The device-management (EMM) integration of a deployment. */
interface EMMService
