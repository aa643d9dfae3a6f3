/*
 * Each enum constant exists once per process, so the param set on SCENE_ENCRYPT is shared by every
 * copy made in that scene until setParam changes it.
 */
package com.obralix.lark.emm.impl.clipboard

/**
 * The scene a copy to the managed clipboard is made in: a plain copy, or one encrypted under an id
 * (the param) that only the same id may paste.
 */
enum class SCClipboardScene {
    SCENE_DEFAULT, SCENE_ENCRYPT;

    /** The scene's param: the encryption id of an encrypted copy. */
    var sceneParam: String? = null
        private set

    fun setParam(param: String?) {
        sceneParam = param
    }
}
