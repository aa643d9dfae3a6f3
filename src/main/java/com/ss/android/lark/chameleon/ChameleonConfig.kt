package com.ss.android.lark.chameleon

/** The configuration a Chameleon web view (the program's hybrid page container) is created and preloaded with. */
open class ChameleonConfig {
    /** Makes the plugins each web view created with this config gets, one new set a view. */
    val pluginFactories: MutableList<() -> ChameleonJsbPlugin> = mutableListOf()
}
