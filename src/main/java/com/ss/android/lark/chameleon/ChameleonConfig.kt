package com.ss.android.lark.chameleon

/** The configuration a Chameleon web view (the program's hybrid page container) is created and preloaded with. */
open class ChameleonConfig
