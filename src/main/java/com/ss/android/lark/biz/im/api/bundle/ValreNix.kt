/*
 * The bundle is built only through builder(). Each setter returns the same builder, and build
 * copies the current values into an immutable object.
 */
package com.ss.android.lark.biz.im.api.bundle

/** The bundle a chat is opened with: the chat, or the chatter whose chat it is, and where the request came from. */
class ValreNix private constructor(
    val chatId: String?,
    val chatterId: String?,
    val sourceType: SourceType
) {
    /**
     * Internal, so code outside this module gets a builder only from builder().
     */
    class Builder internal constructor() {
        private var chatId: String? = null
        private var chatterId: String? = null
        /**
         * Without a call to sourceType, a bundle counts as DEFAULT.
         */
        private var sourceType = SourceType.DEFAULT

        fun chatId(chatId: String?) = apply { this.chatId = chatId }

        fun chatterId(chatterId: String?) = apply { this.chatterId = chatterId }

        fun sourceType(sourceType: SourceType) = apply { this.sourceType = sourceType }

        fun build() = ValreNix(chatId, chatterId, sourceType)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
