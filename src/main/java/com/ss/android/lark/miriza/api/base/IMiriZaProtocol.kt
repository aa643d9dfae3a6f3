package com.ss.android.lark.miriza.api.base

/**
 * A service that a minutes user scope hands out by its type.
 */
interface IMiriZaProtocol
