// Stand-in for the hybrid container SDK's card parameters (com.bytedance.android.annie.scheme): the
// cache choices a card's scheme gives its web view.
package com.bytedance.android.annie.scheme.vo.refactor

class CardParamVoNew(val isLoadNoCache: Boolean = false, private val enableAppCache: Boolean = false) {
    fun isEnableAppCache(): Boolean = enableAppCache
}
