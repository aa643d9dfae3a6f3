// Stand-in for the Lynx engine's group (com.zenlafen.tasm): pages of one group share a script
// context; it keeps its name, id, the scripts preloaded into it and its switches.
package com.zenlafen.tasm

class LynxGroup private constructor(
    val groupName: String,
    val id: String,
    val preloadJSPaths: Array<String>?,
    val useProviderJsEnv: Boolean,
    val enableCanvas: Boolean,
    val enableCanvasOptimization: Boolean
) {
    companion object {
        @JvmStatic
        fun Create(
            name: String,
            id: String,
            preloadJSPaths: Array<String>?,
            useProviderJsEnv: Boolean,
            enableCanvas: Boolean,
            enableCanvasOptimization: Boolean
        ): LynxGroup = LynxGroup(name, id, preloadJSPaths, useProviderJsEnv, enableCanvas, enableCanvasOptimization)
    }
}
