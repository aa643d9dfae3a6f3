/*
 * Pairs an ASR key with its token. getObjects returns both, key first.
 */
package userstate

import params.ParamsBase

class AsrKeyToken(val key: String, val token: String) : ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(key, token)
}
